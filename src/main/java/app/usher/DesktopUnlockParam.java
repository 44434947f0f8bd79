/*
 * Gson-mapped body for a desktop unlock. It carries the password, badge id, session id and
 * username under snake_case JSON keys.
 */
package app.usher;

public class DesktopUnlockParam {

    @com.google.gson.annotations.SerializedName("password")
    public String password;

    @com.google.gson.annotations.SerializedName("badge_id")
    public String badgeId;

    @com.google.gson.annotations.SerializedName("session_id")
    public String sessionId;

    @com.google.gson.annotations.SerializedName("username")
    public String username;

    @Override
    public String toString() {
        // Fields are labelled with their JSON keys rather than the Java field names, and an unset
        // field prints as null.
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
