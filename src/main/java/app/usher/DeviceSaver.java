/*
 * Function that saves each DeviceRecord it receives to the DeviceStore and returns the same
 * record, so a stream can persist items as they pass through.
 */
package app.usher;

public final class DeviceSaver implements io.reactivex.functions.Function {
    private final DeviceStore store;

    public DeviceSaver(DeviceStore store) {
        this.store = store;
    }

    @Override
    public final Object apply(Object obj) {
        DeviceStore deviceStore = this.store;
        DeviceRecord deviceRecord = (DeviceRecord) obj;
        deviceStore.save(deviceRecord);
        return deviceRecord;
    }
}
