/*
 * Chooses one outcome for an org id from the loader's list, blocking on each load. An empty list
 * loads error details through errorFactory and throws ServiceStatusException. A single entry is
 * validated and returned. With several entries, the first one with no pending conditions is
 * returned unvalidated; otherwise the first entry is validated and returned.
 */
package app.usher;

import java.util.List;

public class DefaultSelector {
    public final ActionValidator recorder;
    public final OrgListLoader loader;
    public final ItemLoader2 errorFactory;

    public DefaultSelector(OrgListLoader b, ActionValidator a, ItemLoader2 c) {
        this.recorder = a;
        this.loader = b;
        this.errorFactory = c;
    }

    /**
     * resolve under the name the badge fetch task calls.
     */
    public Outcome select(int orgId) {
        // Every record resolve returns comes from the loader's list of outcomes.
        return (Outcome) resolve(orgId);
    }

    public DeviceRecord resolve(int e) {
        OrgListLoader b = this.loader;
        b.setOrgId(e);
        List<Outcome> list = b.createObservable().blockingGet();
        if (list.size() == 0) {
            ItemLoader2 c = this.errorFactory;
            c.itemId = e;
            BaseMarker3 zs = c.createObservable().blockingGet();
            throw new ServiceStatusException(e, zs);
        } else if (list.size() == 1) {
            ActionValidator a = this.recorder;
            Outcome q = list.get(0);
            a.validate(q,false);
            return q;
        } else {
            // Each entry must be a BadgeModel2. For example, in a list of three where only the
            // second has empty pendingConditions, the second is returned and the recorder is never
            // called.
            for (DeviceRecord q2 : list) {
                if (((BadgeModel2) q2).pendingConditions.size() == 0) {
                    return q2;
                }
            }
            ActionValidator a2 = this.recorder;
            Outcome q3 = list.get(0);
            a2.validate(q3,false);
            return q3;
        }
    }
}
