/*
 * Immutable value for a VPN push notification: app, alert, org and badge ids, server host and
 * port, system name, a one-time code and a time. The constructor rejects null strings and copies
 * app and alert into appName and alertText; equals, hashCode and toString use the nine constructor
 * values only.
 */
package app.usher;

public abstract class VpnPushNotificationBean extends TimedRecord {
    public final String app;
    public final String alert;
    public final int orgId;
    public final String serverHost;
    public final String systemName;
    public final int badgeId;
    public final String otp;
    public final String serverPort;
    public final int time;
    /**
     * app and alert under the names the push bean's JSON adapter reads them by.
     */
    public final String appName;
    public final String alertText;

    public VpnPushNotificationBean(String app, String alert, int orgId, String serverHost, String systemName, int badgeId, String otp, String serverPort, int time) {
        // Only the string arguments are null-checked; each check runs just before its field is
        // set, so the exception names the first null in argument order.
        if (app == null) {
            throw new NullPointerException("Null app");
        }
        this.app = app;
        // appName and alertText always hold the same references as app and alert, so leaving them
        // out of equals and hashCode changes no result.
        this.appName = app;
        if (alert == null) {
            throw new NullPointerException("Null alert");
        }
        this.alert = alert;
        this.alertText = alert;
        this.orgId = orgId;
        if (serverHost == null) {
            throw new NullPointerException("Null serverHost");
        }
        this.serverHost = serverHost;
        if (systemName == null) {
            throw new NullPointerException("Null systemName");
        }
        this.systemName = systemName;
        this.badgeId = badgeId;
        if (otp == null) {
            throw new NullPointerException("Null otp");
        }
        this.otp = otp;
        if (serverPort == null) {
            throw new NullPointerException("Null serverPort");
        }
        this.serverPort = serverPort;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VpnPushNotificationBean) {
            VpnPushNotificationBean that = (VpnPushNotificationBean) o;
            return app.equals(that.app) && alert.equals(that.alert) && orgId == that.orgId
                    && serverHost.equals(that.serverHost) && systemName.equals(that.systemName)
                    && badgeId == that.badgeId && otp.equals(that.otp) && serverPort.equals(that.serverPort)
                    && time == that.time;
        }
        return false;
    }

    @Override
    @com.google.gson.annotations.SerializedName("time")
    public int getTime() {
        return time;
    }

    @Override
    public int hashCode() {
        // app's hash is XORed with 1000003, then for each later field the running value is
        // multiplied by 1000003 and XORed with that field's hash or int, in the order equals
        // checks them.
        return ((((((((app.hashCode() ^ 1000003) * 1000003 ^ alert.hashCode()) * 1000003 ^ orgId) * 1000003
                ^ serverHost.hashCode()) * 1000003 ^ systemName.hashCode()) * 1000003 ^ badgeId) * 1000003
                ^ otp.hashCode()) * 1000003 ^ serverPort.hashCode()) * 1000003 ^ time;
    }

    @Override
    public String toString() {
        // The text includes the otp value in full.
        return "VpnPushNotificationBean{app=" + app + ", alert=" + alert + ", orgId=" + orgId + ", serverHost=" + serverHost + ", systemName=" + systemName + ", badgeId=" + badgeId + ", otp=" + otp + ", serverPort=" + serverPort + ", time=" + time + "}";
    }
}
