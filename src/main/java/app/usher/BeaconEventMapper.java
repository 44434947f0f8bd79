package app.usher;

/**
 * Whether a badge holds no item yet: {@link ZeroCountChecker}.
 */
public class BeaconEventMapper extends ZeroCountChecker {
    public BeaconEventMapper(ResourceProvider resources) {
        super(resources.items);
    }
}
