/*
 * Passes all seven values up to PushNotificationEntity and bases identity on type and entityId
 * alone. Because equals and hashCode are final, entries that differ only in tagCode, styledMsg,
 * charSequence, uuid or isTeamBadge still count as equal.
 */
package app.usher;

public abstract class AbstractTimedEntry extends PushNotificationEntity {

    public AbstractTimedEntry(int type, String tagCode, 
                                         String styledMsg, 
                                         int entityId, 
                                         int charSequence, 
                                         String uuid, 
                                         long isTeamBadge) {
        super(type, tagCode, styledMsg, entityId, charSequence, uuid, isTeamBadge);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof JsonModel2) {
            JsonModel2 that = (JsonModel2) o;
            return (this.type == ((PushNotificationEntity) that).type)
                    && (this.entityId == ((PushNotificationEntity) that).entityId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With type 1 and entityId 2 the steps give 1000003, then 1000002, then 1000002 times
        // 1000003 wrapped to int as -722379962, and a final XOR with 2 yields -722379964.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= type;
        h$ *= 1000003;
        h$ ^= entityId;
        return h$;
    }
}
