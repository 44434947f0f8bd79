package app.usher;

/**
 * Where device records are kept.
 */
public interface DeviceStore {
    void save(DeviceRecord record);
}
