/*
 * Builds the list of badge outcomes tied to one device uuid. The uuid is searchKey when that is
 * set and non-empty, otherwise the device's own uuid from preferences. The device list from the
 * sorted loader is flattened, each entry's badge outcome is loaded through the shared lookup use
 * case, and only outcomes that pass three filters are collected into the list.
 */
package app.usher;

import java.util.List;

public class DeviceSearchPresenter extends RetryableObservable<List<Outcome>> {
    public ItemOutcomeUseCase lookup;
    public String searchKey;
    public SortedItemLoader deviceSource;
    public TaggedMarker userConfig;

    public DeviceSearchPresenter(TaskExecutor stateHolder, ConfigMarker5 scheduler,  ItemOutcomeUseCase lookupPresenter, SortedItemLoader dataSource, TaggedMarker preferences) {
        super(stateHolder, scheduler);
        this.lookup = lookupPresenter;
        this.deviceSource = dataSource;
        this.userConfig = preferences;
    }

    @Override
    public io.reactivex.Single<List<Outcome>> createObservable() {
        // An empty string counts as unset and falls back to the stored device uuid. That uuid is
        // read lazily, when the Single is subscribed.
        return searchKey!=null&&!searchKey.equals("") ? search(searchKey) : io.reactivex.Single
                .fromCallable(this::getUserName)
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<String, io.reactivex.Single>) name -> search(name));
    }

    public final io.reactivex.Single<List<Outcome>> search(String name){
        // The filters run in order. The first keeps activated badges, and keeps every badge when
        // the target uuid is this device's own. The second requires a device item that carries the
        // target uuid. The third drops badges whose id is Integer.MIN_VALUE.
        return io.reactivex.Single
                .fromCallable(this::getDeviceList)
                .flattenAsObservable(ListCastFunction.INSTANCE)
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<DefaultSettings, io.reactivex.Observable>) this::loadDevice)
                .filter((io.reactivex.functions.Predicate<Outcome>) deviceEntity -> ((BadgeModel2) deviceEntity).activated
                        || ((AppPreferences) userConfig).getDeviceUuid().equals(name))
                .filter((io.reactivex.functions.Predicate<Outcome>) deviceEntity ->
                {
                    boolean isMe = false;
                    List<DeviceBadgeItem> list1 = (List) ((BadgeSnapshot) ((BadgeModel2) deviceEntity).badgeEntity).deviceBadgeItems;
                    // A null item list counts as no match, so that badge is dropped.
                    if (list1 != null) {
                        for (DeviceBadgeItem badgeDeviceItem : list1) {
                            if (java.util.Objects.equals(((DeviceEntity) badgeDeviceItem.deviceEntity).deviceUuid, name)) {
                                isMe = true;
                            }
                        }
                    }
                    return isMe;
                })
                .filter((io.reactivex.functions.Predicate<Outcome>) deviceEntity ->
                {
                    if (((BadgeSnapshot) ((BadgeModel2) deviceEntity).badgeEntity).badgeId == Integer.MIN_VALUE) {
                        return false;
                    }

                    return true;
                })
                .toList();
    }

    public final io.reactivex.Observable<Outcome> loadDevice(DefaultSettings deviceEntity) {
        // Sets the badge id on the single shared lookup before building its observable, so the id
        // has to be in place before createObservable is called.
        this.lookup.setBadgeId(((DefaultSettingsEntity) deviceEntity).badgeId);
        return lookup.createObservable().toObservable();
    }

    public final List<DefaultSettings> getDeviceList() {
        return deviceSource.loadSortedItems();
    }

    public final String getUserName() {
        return ((AppPreferences) userConfig).getDeviceUuid();
    }

}
