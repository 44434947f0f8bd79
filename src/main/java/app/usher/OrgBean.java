/*
 * Abstract pair of a login-required flag and an organisation name that may be null; equality and
 * hashing are null-safe on the name.
 */
package app.usher;

public abstract class OrgBean extends NotificationBase {
    public final boolean orgRequiresLogin;
    public final String orgName;

    public OrgBean(boolean orgRequiresLogin, String orgName) {
        this.orgRequiresLogin = orgRequiresLogin;
        this.orgName = orgName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NotificationBase) {
            NotificationBase that = (NotificationBase) o;
            return (this.orgRequiresLogin == ((OrgBean) that).orgRequiresLogin)
                    && ((this.orgName == null) ? (((OrgBean) that).orgName == null) : this.orgName.equals(((OrgBean) that).orgName));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.orgRequiresLogin ? 1231 : 1237;
        h *= 1000003;
        // A null name contributes 0, while a non-null one contributes its String.hashCode.
        h ^= (this.orgName == null) ? 0 : this.orgName.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "OrgBean{"
                + "orgRequiresLogin=" + this.orgRequiresLogin + ", "
                + "orgName=" + this.orgName
                + "}";
    }
}
