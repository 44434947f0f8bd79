package app.usher;

/**
 * Told by the BLE name changer how the name change went: advertising starts once the adapter
 * carries the new name. {@link BleAdvertiser} holds it.
 */
public interface BleAdvertisingController {
    void startAdvertising();

    void onNameChangeFailed();
}
