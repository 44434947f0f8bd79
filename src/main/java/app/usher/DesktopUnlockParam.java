package app.usher;

/**
 * toString labels each field with its annotated key, not the Java field name, e.g. badge_id for
 * badgeId.
 */
public class DesktopUnlockParam {

    @f.h.e.e0.c_2("password")
    public String password;

    @f.h.e.e0.c_2("badge_id")
    public String badgeId;

    @f.h.e.e0.c_2("session_id")
    public String sessionId;

    @f.h.e.e0.c_2("username")
    public String username;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DesktopUnlockParam{");
        sb.append("password = '").append(this.password).append('\'');
        sb.append(",badge_id = '").append(this.badgeId).append('\'');
        sb.append(",session_id = '").append(this.sessionId).append('\'');
        sb.append(",username = '").append(this.username).append('\'');
        sb.append("}");
        return sb.toString();
    }
}
