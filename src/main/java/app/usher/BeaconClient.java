package app.usher;

/**
 * The app component's beacon client. It declares no methods: holders cast it to
 * {@link BadgeListCache}, which the component provides under this type through {@link Callback}.
 */
public interface BeaconClient {
}
