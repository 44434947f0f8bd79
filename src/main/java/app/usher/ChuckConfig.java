/*
 * Stores a list of URLs and a list of header keys to ignore, with equality, hashing and a text
 * form over both lists.
 */
package app.usher;

import java.util.List;

public final class ChuckConfig extends BaseNotification {
    public final List<String> ignoredHeaderKeyList;
    public final List<String> ignoredUrlList;

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ChuckConfig) {
            BaseNotification baseNotification = (BaseNotification) o;
            // Equal only when both lists match under List.equals, which compares elements in
            // order.
            if ((!this.ignoredUrlList.equals(((ChuckConfig) baseNotification).ignoredUrlList) || !this.ignoredHeaderKeyList.equals(((ChuckConfig) baseNotification).ignoredHeaderKeyList) ? 0 : 1) != 0) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Folds both list hashes with 1000003 so equal configs hash alike.
        return ((this.ignoredUrlList.hashCode() ^ 1000003) * 1000003) ^ this.ignoredHeaderKeyList.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ChuckConfiguration{ignoredUrlList=");
        sb.append(this.ignoredUrlList);
        sb.append(", ignoredHeaderKeyList=");
        sb.append(this.ignoredHeaderKeyList);
        sb.append("}");
        return sb.toString();
    }

    /**
     * The first argument becomes the URL list and the second the header-key list; both references
     * are stored as given.
     */
    public ChuckConfig(List<String> list, List<String> list2) {
        this.ignoredUrlList = list;
        this.ignoredHeaderKeyList = list2;
    }

}
