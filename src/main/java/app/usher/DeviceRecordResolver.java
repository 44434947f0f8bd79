/*
 * Resolves a badge message to a single Outcome, blocking the calling thread on each use case it
 * runs. A message carrying a badge id is fetched through the cache use case by that id. Otherwise
 * the search use case is queried with its raw content and org id and must return exactly one
 * match. The result goes to the validator, flagged true when the message type is 102, and is then
 * returned.
 */
package app.usher;

import java.util.List;

public class DeviceRecordResolver {
    public final ItemOutcomeUseCase cacheStore;
    public final OrganizationLoader serverSource;
    public final ActionValidator resultHandler;
    public final BadgeSearchUseCase remoteSource;
    /**
     * Overwritten by each resolve call.
     */
    public BadgeItem currentRecord;

    public DeviceRecordResolver(ItemOutcomeUseCase cacheStore,
                                OrganizationLoader serverSource,
                                ActionValidator resultHandler,
                                BadgeSearchUseCase remoteSource) {
        this.cacheStore = cacheStore;
        this.serverSource = serverSource;
        this.resultHandler = resultHandler;
        this.remoteSource = remoteSource;
    }

    public Outcome resolve(BadgeItem record) {
        currentRecord = record;

        Outcome result;
        // Integer.MIN_VALUE marks a message without a badge id.
        boolean hasId = ((BadgeMessage) currentRecord).badgeId != Integer.MIN_VALUE;
        if (hasId) {
            int badgeId = ((BadgeMessage) currentRecord).badgeId;
            cacheStore.index = badgeId;
            cacheStore.forceRefresh = false;
            result = cacheStore.createObservable().blockingGet();
        } else {
            remoteSource.filter = ((BadgeMessage) currentRecord).rawContent;
            remoteSource.pageNumber = ((BadgeMessage) currentRecord).orgId;
            List<Outcome> records = (List<Outcome>) (List) remoteSource.createObservable().blockingGet();
            int count = records.size();
            // Two or more matches throw code 10006 with the raw content. No match throws
            // ServiceStatusException with the loaded organization when the org id is positive, and
            // code 10002 otherwise.
            if (count > 1) {
                throw new ErrorCodeException(10006, ((BadgeMessage) currentRecord).rawContent);
            } else if (count == 1) {
                result = records.get(0);
            } else {
                int orgId = ((BadgeMessage) currentRecord).orgId;
                if (orgId > 0) {
                    serverSource.itemId = orgId;
                    BaseMarker3 org = serverSource.createObservable().blockingGet();
                    throw new ServiceStatusException(orgId, org);
                }
                throw new ErrorCodeException(10002);
            }
        }

        boolean isEnroll = ((BadgeMessage) record).type == 102;
        resultHandler.validate(result, isEnroll);

        return result;
    }
}
