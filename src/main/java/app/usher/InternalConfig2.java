package app.usher;

/**
 * Value type keyed on orgId and serverUrl; equals and hashCode both dereference serverUrl, so it
 * must not be null.
 */
public final class InternalConfig2 extends OrgConfig.InternalConfig {
    public final int orgId;
    public final String serverUrl;

    public InternalConfig2(int orgId, String serverUrl) {
        this.orgId = orgId;
        this.serverUrl = serverUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OrgConfig.InternalConfig) {
            InternalConfig2 internalConfig = (InternalConfig2) ((OrgConfig.InternalConfig) obj);
            return this.orgId == internalConfig.orgId && this.serverUrl.equals(internalConfig.serverUrl);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same xor-multiply scheme with 1000003 as the other value types, over orgId then
        // serverUrl.
        return ((this.orgId ^ 1000003) * 1000003) ^ this.serverUrl.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("InternalConfig{orgId=");
        sb.append(this.orgId);
        sb.append(", serverUrl=");
        sb.append(this.serverUrl);
        sb.append("}");
        return sb.toString();
    }
}
