package app.usher;

public class FeatureGate {
    public ItemLoader logger;
    public String tag;
    public Marker3 settings;
    public AppMarker scheduler;
    public DeviceListUseCase3 gateway;
    public ConfigWrapper dispatcher;
    public ItemSorter repository;
    /**
     * Never set by the constructor, so it stays false unless assigned directly.
     */
    public boolean enabled;
    /**
     * The same parts under the names the key loader of the widget list reads them by, and the
     * refresh flag it shares with the key lookups.
     */
    public AppMarker tagRepository;
    public DeviceListUseCase3 badgeLoader;
    public ItemLoader cachedKeys;
    public ConfigWrapper keyLoader;
    public Marker3 orderRepository;
    public ItemSorter itemStore;
    public boolean forceRefresh;

    public FeatureGate(
            Marker3 settings,
            AppMarker scheduler,
            ItemSorter repository,
            DeviceListUseCase3 gateway,
            ConfigWrapper dispatcher,
            ItemLoader logger
    ) {
        this.settings = settings;
        this.scheduler = scheduler;
        this.repository = repository;
        this.gateway = gateway;
        this.dispatcher = dispatcher;
        this.logger = logger;
        this.tagRepository = scheduler;
        this.badgeLoader = gateway;
        this.cachedKeys = logger;
        this.keyLoader = dispatcher;
        this.orderRepository = settings;
        this.itemStore = repository;
    }

    /**
     * Reads the badge status enabled flag. The outcome must be a BadgeModel2 with those exact
     * entity types, or the casts throw.
     */
    public final boolean isFeatureEnabled(Outcome outcome) {
        return ((BadgeStatusEntity) ((BadgeSnapshot) ((BadgeModel2) outcome).badgeEntity).badgeStatus).hasKey;
    }


    /**
     * {@link #isFeatureEnabled} under the name the key loader calls.
     */
    public final boolean isEnabled(Outcome outcome) {
        return isFeatureEnabled(outcome);
    }
}
