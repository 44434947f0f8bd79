package app.usher;

public class DeviceItemLookup {
    public SortedItemLoader deviceList;

    public DeviceItemLookup(SortedItemLoader deviceList) {
        this.deviceList = deviceList;
    }

    /**
     * Returns the first loaded item whose badgeId equals i, or null when none matches.
     */
    public DefaultSettings findByKey(int i) {
        for (DefaultSettings d : this.deviceList.loadItems()) {
            if (((BadgeIdOrgIdEntity) d).badgeId == i) {
                return d;
            }
        }
        return null;
    }

    /**
     * The same lookup for a boxed id, typed as the record the loaded items are.
     */
    public BadgeIdOrgIdEntity findByKey(Integer i) {
        return (BadgeIdOrgIdEntity) findByKey(i.intValue());
    }
}
