package app.usher;

public class ConfigHolder2 extends ItemCacheStore {

    public final com.google.gson.Gson serializer;
    public final UsherEventMarker config;
    /**
     * config as the org cache BadgeSyncRepository reads and writes: the LocationCacheStore.
     */
    public final BadgeStore store;

    public ConfigHolder2(com.google.gson.Gson serializer, UsherEventMarker config)
    {
        super(serializer, config);
        this.config = config;
        this.serializer = serializer;
        this.store = (BadgeStore) config;
    }
}
