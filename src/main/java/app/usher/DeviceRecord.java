package app.usher;

/**
 * A badge record as the use cases pass it on. It declares no methods: holders cast it to the
 * concrete badge model ({@link Outcome} and its subclasses).
 */
public interface DeviceRecord {
}
