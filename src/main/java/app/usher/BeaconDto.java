/*
 * Immutable holder of a list of string-keyed UsherBaseState pairs, exposed through getEntries and
 * compared with any ConfigSource by those entries.
 */
package app.usher;

import java.util.List;

public final class BeaconDto extends ConfigSource {

    public final List<Pair2<String, UsherBaseState>> beaconBeanList;

    public BeaconDto(List<Pair2<String, UsherBaseState>> beaconBeanList) {
        this.beaconBeanList = beaconBeanList;
    }

    /**
     * The form the beacon deserializer calls; the second argument carries nothing.
     */
    public BeaconDto(List<Pair2<String, UsherBaseState>> beaconBeanList, Object access) {
        // Delegates with the list alone, so both constructors yield equal objects for the same
        // list.
        this(beaconBeanList);
    }

    @Override
    public List<Pair2<String, UsherBaseState>> getEntries() {
        return beaconBeanList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ConfigSource) {
            ConfigSource that = (ConfigSource) o;
            // List.equals makes this comparison element-wise and order-sensitive; the other side's
            // list comes from its getEntries.
            return this.beaconBeanList.equals(that.getEntries());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= beaconBeanList.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "BeaconDto{"
                + "beaconBeanList=" + beaconBeanList
                + "}";
    }
}
