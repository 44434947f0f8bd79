/*
 * Immutable value carrying a username, computer GUID and password; a null in any of them is
 * rejected with a NullPointerException that names the field. The checks run in declaration order,
 * so when several arguments are null the username message is the one thrown. toString, equals and
 * hashCode all cover the three strings.
 */
package app.usher;

public abstract class DesktopPairingResponse extends BaseModel3 {
    public final String username;
    public final String computerGuid;
    public final String password;

    public DesktopPairingResponse(String username, String computerGuid, String password) {
        if (username == null) {
            throw new NullPointerException("Null username");
        } else if (computerGuid == null) {
            throw new NullPointerException("Null computerGuid");
        } else if (password == null) {
            throw new NullPointerException("Null password");
        } else {
            this.username = username;
            this.computerGuid = computerGuid;
            this.password = password;
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DesktopPairingResponseBean{username=");
        sb.append(this.username);
        sb.append(", computerGuid=");
        sb.append(this.computerGuid);
        sb.append(", password=");
        sb.append(this.password);
        sb.append("}");
        return sb.toString();
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DesktopPairingResponse)) {
            return false;
        }
        DesktopPairingResponse other = (DesktopPairingResponse) obj;
        // A single differing string makes the result false, and the instanceof check above already
        // returns false for a null argument.
        if (!this.username.equals(other.username) || !this.computerGuid.equals(other.computerGuid) || !this.password.equals(other.password)) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // Each field is XORed in after multiplying by 1000003 in wrapping int arithmetic, so equal
        // objects always produce the same hash.
        return ((((this.username.hashCode() ^ 1000003) * 1000003) ^ this.computerGuid.hashCode()) * 1000003) ^ this.password.hashCode();
    }
}
