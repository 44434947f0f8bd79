package app.usher;

/**
 * The provisioning store the provision-code check runs against; the task casts it to
 * {@link ServerStoreImpl} for its badge API.
 */
public interface ServerStore {
}
