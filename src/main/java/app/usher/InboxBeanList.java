/*
 * Immutable inbox entry for one badge id, holding two lists of BaseModel4. It can only be built
 * through create because the constructor is private. equals and hashCode treat a null list as a
 * value of its own, and toString prints both lists and the id.
 */
package app.usher;

import java.util.List;

public final class InboxBeanList extends BaseUsherEntity {
    public final int badgeId;
    public final List<BaseModel4> resolvedInboxBeans;
    public final List<BaseModel4> unresolvedInboxBeans;

    private InboxBeanList(List<BaseModel4> unresolvedInboxBeans, List<BaseModel4> resolvedInboxBeans, int badgeId) {
        this.unresolvedInboxBeans = unresolvedInboxBeans;
        this.resolvedInboxBeans = resolvedInboxBeans;
        this.badgeId = badgeId;
    }

    /**
     * An entry of the inbox response: the badge's unreplied and replied messages.
     */
    public static InboxBeanList create(List<BaseModel4> unresolvedInboxBeans, List<BaseModel4> resolvedInboxBeans, int badgeId) {
        return new InboxBeanList(unresolvedInboxBeans, resolvedInboxBeans, badgeId);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof BaseUsherEntity) {
            BaseUsherEntity entity = (BaseUsherEntity) other;
            List<BaseModel4> list = this.unresolvedInboxBeans;
            // Each list is compared null-aware: null matches only null, and otherwise List.equals
            // applies, which is order-sensitive, so [a, b] and [b, a] differ.
            if (list == null ? ((InboxBeanList) entity).unresolvedInboxBeans == null : list.equals(((InboxBeanList) entity).unresolvedInboxBeans)) {
                list = this.resolvedInboxBeans;
                if ((list == null ? ((InboxBeanList) entity).resolvedInboxBeans == null : list.equals(((InboxBeanList) entity).resolvedInboxBeans)) && this.badgeId == ((InboxBeanList) entity).badgeId) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        List<BaseModel4> list = this.unresolvedInboxBeans;
        int resolvedHash = 0;
        // A null list hashes as 0, which agrees with equals letting a null list match only another
        // null; the badge id is XORed in last.
        int hashCode = ((list == null ? 0 : list.hashCode()) ^ 1000003) * 1000003;
        list = this.resolvedInboxBeans;
        if (list != null) {
            resolvedHash = list.hashCode();
        }
        return ((hashCode ^ resolvedHash) * 1000003) ^ this.badgeId;
    }

    public String toString() {
        // The labels printed here differ from the field names, so anything matching on this text
        // must use these labels.
        StringBuilder sb = new StringBuilder("InboxBeanList{unresolvedInboxBeanList=");
        sb.append(this.unresolvedInboxBeans);
        sb.append(", resolvedInboxBeanList=");
        sb.append(this.resolvedInboxBeans);
        sb.append(", badgeId=");
        sb.append(this.badgeId);
        sb.append("}");
        return sb.toString();
    }
}
