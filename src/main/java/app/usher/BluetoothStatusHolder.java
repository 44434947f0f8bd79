package app.usher;

/**
 * Holds whether Bluetooth is on, as last seen by the holder.
 */
public abstract class BluetoothStatusHolder {
    public Boolean status;
}
