package app.usher;

/**
 * Maps a beacon (a {@link BeaconEntity}) to the id of its organisation.
 */
public final class BeaconOrgIdFunction implements io.reactivex.functions.Function {
    public static final BeaconOrgIdFunction INSTANCE = new BeaconOrgIdFunction();

    private BeaconOrgIdFunction() {
    }

    @Override
    public Object apply(Object beacon) {
        return ((BeaconEntity) beacon).orgId;
    }
}
