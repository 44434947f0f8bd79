/*
 * Immutable value pairing a server URL with a selection flag; equality, hashing and text form all
 * derive from these two fields.
 */
package app.usher;

public abstract class CloudServerItem extends UsherEmptyBase {
    public final String serverUrl;
    public final boolean selected;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any CloudServerItem subclass with the same URL and flag counts as equal, because the
        // check is instanceof rather than an exact class match.
        if (o instanceof CloudServerItem) {
            UsherEmptyBase other = (UsherEmptyBase) o;
            return serverUrl.equals(((CloudServerItem) other).serverUrl) && selected == ((CloudServerItem) other).selected;
        }
        return false;
    }

    public CloudServerItem(String serverUrl, boolean selected) {
        if (serverUrl == null) {
            throw new NullPointerException("Null serverUrl");
        }
        this.serverUrl = serverUrl;
        this.selected = selected;
    }

    @Override
    public int hashCode() {
        // Uses the same 1231/1237 values as Boolean.hashCode, so equal objects always hash alike.
        return (serverUrl.hashCode() ^ 0xf4243) * 1000003 ^ (selected ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "CloudServerItem{serverUrl=" + serverUrl + ", selected=" + selected + "}";
    }
}
