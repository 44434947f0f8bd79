/*
 * Value record of an organisation's id, its name, and whether login is required, plus two fields
 * the constructor copies from these. Equality and hashing use only orgId, orgName and
 * requireLogin, so the two copies never affect the result.
 */
package app.usher;

public abstract class OrgBasicEntity extends BaseMarker3 {
    public final int orgId;
    public final String orgName;
    public final boolean requireLogin;
    /**
     * requireLogin and orgId under the names the login navigator reads: whether the org's login
     * screen must open, and the id that screen is opened for.
     */
    public final boolean loginEnabled;
    /**
     * Always equal to orgId, since both are set from the same constructor argument.
     */
    public final int badgeId;

    public OrgBasicEntity(int orgId, String orgName, boolean requireLogin) {
        this.orgId = orgId;
        // orgName must not be null because equals and hashCode call methods on it.
        if (orgName == null) {
            throw new NullPointerException("Null orgName");
        }
        this.orgName = orgName;
        this.requireLogin = requireLogin;
        this.loginEnabled = requireLogin;
        this.badgeId = orgId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BaseMarker3)) {
            return false;
        }
        OrgBasicEntity other = (OrgBasicEntity) obj;
        return this.orgId == other.orgId && this.orgName.equals(other.orgName) && this.requireLogin == other.requireLogin;
    }

    @Override
    public int hashCode() {
        // Each field is XORed in after the running value is multiplied by 1000003. The boolean
        // contributes 1231 or 1237, the values Boolean.hashCode gives.
        return ((((this.orgId ^ 1000003) * 1000003) ^ this.orgName.hashCode()) * 1000003) ^ (this.requireLogin ? 1231 : 1237);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OrgBasicEntity{orgId=");
        sb.append(this.orgId);
        sb.append(", orgName=");
        sb.append(this.orgName);
        sb.append(", requireLogin=");
        sb.append(this.requireLogin);
        sb.append("}");
        return sb.toString();
    }
}
