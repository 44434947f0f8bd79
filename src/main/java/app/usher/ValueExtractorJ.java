package app.usher;

/**
 * Maps a beacon (a {@link BeaconEntity}) to the id of its organisation.
 */
public final class ValueExtractorJ implements io.reactivex.functions.Function {
    public static final ValueExtractorJ INSTANCE = new ValueExtractorJ();

    private ValueExtractorJ() {
    }

    @Override
    public Object apply(Object beacon) {
        return ((BeaconEntity) beacon).orgId;
    }
}
