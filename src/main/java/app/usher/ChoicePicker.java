/*
 * Picks one of two fixed notification sources for a config id. It asks FeatureSettings whether the
 * feature is enabled, passing the account hash and a cache policy derived from forceRefresh, both
 * reached through the EntrySyncManager and its sync client. When the feature is enabled it returns
 * the BeaconRepositoryImpl, otherwise the MessageRepository.
 */
package app.usher;

public class ChoicePicker {

    public NotificationSource selectSource(int configId, boolean forceRefresh) {
        EntrySyncManager sourceFactory = this.sourceFactory;
        int accountHash = sourceFactory.accountHash();
        AccessRecordValidator cachePolicyHelper = sourceFactory.syncClient;
        int cachePolicy = cachePolicyHelper.getCachePolicy(forceRefresh);
        // The settings object is cast to FeatureSettings. The result is always one of the two
        // instances injected in the constructor, never a new object.
        return ((FeatureSettings) cachePolicyHelper.settings).isEnabled(accountHash, cachePolicy, configId)
                ? trueResult : falseResult;
    }
    /**
     * The source for this configId, under the name the paging data source calls it by.
     */
    public NotificationSource select(int configId, boolean forceRefresh) {
        return selectSource(configId, forceRefresh);
    }

    public final EntrySyncManager sourceFactory;
    /**
     * Returns the fallback source directly and skips the settings check.
     */
    public NotificationSource getFalseResult() {
        return this.falseResult;
    }

    public final BeaconRepositoryImpl trueResult;

    public final MessageRepository falseResult;


    public ChoicePicker(EntrySyncManager sourceFactory, BeaconRepositoryImpl trueResult, MessageRepository falseResult) {
        this.sourceFactory = sourceFactory;
        this.trueResult = trueResult;
        this.falseResult = falseResult;
    }
}
