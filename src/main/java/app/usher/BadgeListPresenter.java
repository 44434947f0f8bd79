package app.usher;

import java.util.ArrayList;
import java.util.List;

/**
 * The badges whose keys can be listed: every stored badge, in stored order, that is activated and
 * holds a key, as a pair of badge id and badge name.
 */
public class BadgeListPresenter {
    public final SettingsStore badgeLoader;
    public final SortedItemLoader badgeSource;

    public BadgeListPresenter(SettingsStore badgeLoader, SortedItemLoader badgeSource) {
        this.badgeLoader = badgeLoader;
        this.badgeSource = badgeSource;
    }

    public List<Pair2<Integer, String>> loadBadgeIds() {
        List<Pair2<Integer, String>> badges = new ArrayList<>();
        for (DefaultSettings item : badgeSource.loadSortedItems()) {
            int badgeId = ((BadgeIdOrgIdEntity) item).badgeId;
            BadgeModel2 badge = (BadgeModel2) badgeLoader.withIndex(badgeId).createObservable().blockingGet();
            BadgeSnapshot snapshot = (BadgeSnapshot) badge.badgeEntity;
            if (badge.activated && ((BadgeStatusEntity) snapshot.badgeStatus).hasKey) {
                badges.add(new Pair2<>(badgeId, ((UsherCodeConfig) snapshot.orgUi).fourthText));
            }
        }
        return badges;
    }
}
