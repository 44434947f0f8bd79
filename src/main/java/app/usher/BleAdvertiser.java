/*
 * Advertises a numeric discovery id over Bluetooth LE. At construction it subscribes to a string
 * source: an empty value stops advertising and a numeric one calls startBroadcast. startBroadcast
 * stops any current advertisement, encodes the id and posts a device-name change with it onto the
 * name changer's thread, registering this object as its listener. startAdvertising then sends a
 * non-connectable advertisement carrying the device name and a fixed service UUID. The start
 * result, whether success or failure, restores the adapter name captured when the class loaded.
 */
package app.usher;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.ParcelUuid;

public class BleAdvertiser implements MarkerContract, BleAdvertisingController {

    /**
     * Fixed service UUID that startAdvertising always adds to the advertisement data, so scanners
     * can filter on it.
     */
    public final static ParcelUuid serviceUuid = ParcelUuid.fromString("d2bd45f0-fb9d-3182-8ee7-e3790000007f");

    /**
     * Adapter name read once at class load. It is null when the device had no Bluetooth adapter or
     * no name. restoreDeviceName writes it back.
     */
    public final static String defaultName;

    public final Context context;

    public final IdEncoder idEncoder;

    public final BleNameChanger broadcastThread;

    /**
     * A single shared instance, because stopAdvertising must receive the same callback object that
     * startAdvertising was given.
     */
    public final AdvertiseCallback advertiseCallback = new AdvertiseCallback() {

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            timber.log.Timber.v("startAdvertising Discovery Id Success.");
            // The name is restored on success as well as on failure, so the changed name lasts
            // only until the start result arrives.
            restoreDeviceName();
        }

        @Override
        public void onStartFailure(int errorCode) {
            restoreDeviceName();
            timber.log.Timber.w("startAdvertising Discovery Id Failure : %s", errorMessage(errorCode));
        }
    };

    public BleAdvertiser(Context context, SuggestionSource deviceSource, IdEncoder idEncoder,
                         BleNameChanger broadcastThread) {
        this.context = context;
        this.idEncoder = idEncoder;
        this.broadcastThread = broadcastThread;

        // Each value from the source is a discovery id as text. Errors are only logged, and
        // completion does nothing.
        deviceSource.execute(new ErrorObserver() {
            @Override
            public void onUsherError(ErrorCodeException exception) {
                timber.log.Timber.e(exception);
            }

            @Override
            public void onNext(Object o) {
                String value = (String) o;
                // Without an adapter and the BLE system feature, every value is ignored, including
                // empty ones that would otherwise stop advertising.
                if (!hasBluetoothLeSupport()) {
                    return;
                }
                // The empty string means stop. Any other value must parse as a long: "42" starts
                // id 42, while "abc" is only logged.
                if ("".equals(value)) {
                    stopBroadcast();
                } else {
                    try {
                        long id = Long.valueOf(value);
                        startBroadcast(id);
                    } catch (NumberFormatException e) {
                        timber.log.Timber.e(e);
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public final void startBroadcast(long discoveryId) {
        // Needs an enabled adapter that supports multiple advertisement. Otherwise the id is
        // dropped with a warning and any running advertisement is left as it is.
        if (!isBleAvailable() || !isMultipleAdvertisementSupported()) {
            timber.log.Timber.w("Bluetooth is off. Ignore discovery id :%s", discoveryId);
            return;
        }

        timber.log.Timber.i("start broadcast discovery id :%s", discoveryId);
        // Stops the previous advertisement first, so a new id replaces the old one.
        stopBroadcast();
        String holder = idEncoder.encodeId(discoveryId);
        BleNameChanger nameChanger = broadcastThread;
        // The name changer's thread is started only when a broadcast finds it not alive.
        if (!nameChanger.thread.isAlive()) {
            nameChanger.thread.start();
        }
        // the device name is changed on the name changer's own thread
        new Handler(nameChanger.thread.getLooper()).post(() -> nameChanger.changeName(holder));
        broadcastThread.listener = this;
    }

    public final void stopBroadcast() {
        timber.log.Timber.v("stopBroadcast discovery id");
        // Failures while stopping are logged, never thrown, so startBroadcast can call this
        // unconditionally.
        try {
            BluetoothLeAdvertiser bluetoothAdvertiser = getAdvertiser();
            if (bluetoothAdvertiser != null) {
                bluetoothAdvertiser.stopAdvertising(advertiseCallback);
            }
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    /**
     * True only when an adapter exists and is switched on.
     */
    private boolean isBleAvailable() {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        boolean isBleSupported = bluetoothAdapter != null;
        return isBleSupported && bluetoothAdapter.isEnabled();
    }

    private boolean isMultipleAdvertisementSupported() {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        return bluetoothAdapter != null && bluetoothAdapter.isMultipleAdvertisementSupported();
    }

    /**
     * Checks adapter presence and the BLE system feature, but does not require the adapter to be
     * enabled.
     */
    private boolean hasBluetoothLeSupport() {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        return bluetoothAdapter != null &&
                context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * change ble name success
     */
    public void startAdvertising() {
        timber.log.Timber.d("change device ble name success, start advertising");
        try {
            // The advertisement carries the device name and serviceUuid. It is non-connectable and
            // uses low latency with high transmit power. The outcome is reported to
            // advertiseCallback.
            AdvertiseData data = new AdvertiseData.Builder()
                    .setIncludeDeviceName(true)
                    .addServiceUuid(serviceUuid)
                    .build();

            AdvertiseSettings settings = new AdvertiseSettings.Builder()
                    .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                    .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                    .setConnectable(
                    false).build();
            // Null when there is no adapter or it offers no LE advertiser; then the start is
            // skipped without any log.
            BluetoothLeAdvertiser advertiser = getAdvertiser();
            if (advertiser != null) {
                advertiser.startAdvertising(settings, data, advertiseCallback);
            }
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    /**
     * change ble name fail
     */
    public void onNameChangeFailed() {
        timber.log.Timber.e("change device ble name fail");
    }

    public final BluetoothLeAdvertiser getAdvertiser() {
        BluetoothManager bluetoothManager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        return bluetoothAdapter != null ? bluetoothAdapter.getBluetoothLeAdvertiser() : null;
    }

    /**
     * Maps the AdvertiseCallback failure constants to short labels for the log; any other code
     * gives "unknown error code".
     */
    public final String errorMessage(int code) {
        switch (code) {
            case AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE:
                return "data_too_large";
            case AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED:
                return "feature_unsupported";
            case AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR:
                return "internal_error";
            case AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS:
                return "too_many_advertisers";
            case AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED:
                return "already_started";
        }
        return "unknown error code";
    }

    public final void restoreDeviceName() {
        // Skipped when the name captured at class load is null.
        if (null != defaultName) {
            BluetoothAdapter.getDefaultAdapter().setName(defaultName);
        }
    }

    static {
        // Runs once when the class is first loaded, so later renames of the adapter are not
        // reflected in defaultName.
        defaultName = BluetoothAdapter.getDefaultAdapter() != null ?
                BluetoothAdapter.getDefaultAdapter().getName() : null;
    }
}
