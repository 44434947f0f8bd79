package app.usher;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves the badge order the user dragged into place. Each badge of the current server gets its
 * position in the given list as its sort order, which SortedItemLoader sorts by. The order is kept
 * on this device only.
 */
public class BadgeOrderUpdater extends CompletableUseCase {
    public final ServerTokenRepository tokenRepository;
    public final BadgeListCache badgeListCache;
    public List<ConfigValue> badgeOrder;

    public BadgeOrderUpdater(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder,
                             ServerTokenRepository tokenRepository, BadgeListCache badgeListCache) {
        super(taskExecutor, schedulerHolder);
        this.tokenRepository = tokenRepository;
        this.badgeListCache = badgeListCache;
    }

    /**
     * The badges in their new order, as the reorder list holds them. Call this before building the
     * completable.
     */
    public BadgeOrderUpdater withBadgeOrder(List<ConfigValue> badgeOrder) {
        this.badgeOrder = new ArrayList<>(badgeOrder);
        return this;
    }

    @Override
    public io.reactivex.Completable buildCompletable() {
        List<ConfigValue> badgeOrder = this.badgeOrder;
        return io.reactivex.Completable.fromAction(() -> saveBadgeOrder(badgeOrder));
    }

    /**
     * A stored badge missing from the list (one added meanwhile) goes after the listed ones.
     */
    public final void saveBadgeOrder(List<ConfigValue> badgeOrder) {
        String serverUrl = tokenRepository.getCurrentToken().serverUrl;
        List<DefaultSettings> ordered = new ArrayList<>();
        for (DefaultSettings settings : badgeListCache.loadBadges(serverUrl)) {
            BadgeIdOrgIdEntity badge = (BadgeIdOrgIdEntity) settings;
            long sortOrder = badgeOrder.size();
            for (int position = 0; position < badgeOrder.size(); position++) {
                if (((BadgeMiniModel) badgeOrder.get(position)).badgeId == badge.badgeId) {
                    sortOrder = position;
                    break;
                }
            }
            ordered.add(new BadgeValue(badge.badgeId, badge.orgId, badge.credential, sortOrder, badge.createdAt, badge.recoveredAt));
        }
        badgeListCache.saveBadges(serverUrl, ordered);
    }
}
