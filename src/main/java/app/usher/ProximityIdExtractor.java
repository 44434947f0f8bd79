package app.usher;

import io.reactivex.functions.Function;

public final class ProximityIdExtractor implements Function {
    public static final ProximityIdExtractor INSTANCE = new ProximityIdExtractor();

    private ProximityIdExtractor() {
    }

    /**
     * The argument must be an AbstractOrgConfig, otherwise the cast throws.
     */
    @Override
    public final Object apply(Object obj) {
        return ((AbstractOrgConfig) obj).locationTrackingParam;
    }
}
