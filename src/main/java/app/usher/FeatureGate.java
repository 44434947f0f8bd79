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
    }

    /**
     * Reads the badge status enabled flag. The outcome must be a BadgeModel2 with those exact
     * entity types, or the casts throw.
     */
    public final boolean isFeatureEnabled(Outcome outcome) {
        return ((BadgeStatusValue) ((BadgeEntityValue) ((BadgeModel2) outcome).badgeEntity).badgeStatus).enabled;
    }

}
