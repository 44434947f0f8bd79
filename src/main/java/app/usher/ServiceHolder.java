/*
 * Plain holder for one mutable Marker3 client reference, with no logic.
 */
package app.usher;

public class ServiceHolder {
    public Marker3 client;

    public ServiceHolder(Marker3 client) {
        this.client = client;
    }
}
