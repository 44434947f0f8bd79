/*
 * Adds a notification to the cached list for its badge unless it has no real id or is already
 * there; the list is read, copied, extended and written back.
 */
package app.usher;

import java.util.ArrayList;
import java.util.List;

public class NotificationCache {
    public AccessCallback cache;

    public void cacheItem(JsonModel record) {
        boolean hasNotificationId;
        if (((InboxEntity) record).notificationId != Integer.MIN_VALUE) {
            hasNotificationId = true;
        } else {
            hasNotificationId = false;
        }
        if (hasNotificationId) {
            int badgeId = ((InboxEntity) record).badgeId;
            // blockingGet blocks the calling thread; ids equal to Integer.MIN_VALUE never get
            // here, and contains uses equals, so a matching record is not added twice.
            List list = ((DefaultAccessCallback) this.cache).loadNextPage(badgeId).blockingGet();
            if (!list.contains(record)) {
                ArrayList arrayList = new ArrayList(list);
                arrayList.add(record);
                ((DefaultAccessCallback) this.cache).dispatchPage(((InboxEntity) record).badgeId, arrayList);
            }
        }
    }

    public NotificationCache(AccessCallback accessCallback) {
        this.cache = accessCallback;
    }
}
