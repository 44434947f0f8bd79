/*
 * Immutable value object holding the fields of a logical-access push notification, on top of the
 * client identity it extends. The constructor rejects nulls for five string fields and allows
 * nulls for serverHost, systemName and serverPort. equals, hashCode and toString each cover all
 * twelve fields in the same order. The null-tolerant branches in equals and hashCode match exactly
 * the three fields the constructor lets through as null.
 */
package app.usher;

import com.google.gson.annotations.SerializedName;

public abstract class LogicalAccessPushNotification extends ClientIdentity {
    public final String qrCode;

    public final boolean isBroadcast;

    public final String alert;

    public final int orgId;

    public final String serverHost;

    public final String systemName;

    public final int badgeId;

    public final String serverPort;

    public final String msgId;

    public final String orgName;

    public final String clientName;

    public final int clientId;

    /**
     * Null checks run alongside the assignments, so a null qr, alert, msgId, orgName or clientName
     * throws NullPointerException and no instance is produced. The host, name and port arguments
     * are stored as given, including null.
     */
    public LogicalAccessPushNotification(
            String qr,
            boolean isBroadcast,
            String alert,
            int orgId,
            String serverHost,
            String systemName,
            int badgeId,
            String serverPort,
            String msgId,
            String orgName,
            String clientName,
            int clientId
    ) {
        if (qr == null) {
            throw new NullPointerException("Null qr");
        }
        this.qrCode = qr;
        this.isBroadcast = isBroadcast;
        if (alert == null) {
            throw new NullPointerException("Null alert");
        }
        this.alert = alert;
        this.orgId = orgId;
        this.serverHost = serverHost;
        this.systemName = systemName;
        this.badgeId = badgeId;
        this.serverPort = serverPort;
        if (msgId == null) {
            throw new NullPointerException("Null msgId");
        }
        this.msgId = msgId;
        if (orgName == null) {
            throw new NullPointerException("Null orgName");
        }
        this.orgName = orgName;
        if (clientName == null) {
            throw new NullPointerException("Null clientName");
        }
        this.clientName = clientName;
        this.clientId = clientId;
    }

    /**
     * Returns the same field as getClientId, so both accessors always agree.
     */
    @Override
    @SerializedName("client_id")
    public int clientId() {
        return clientId;
    }

    @Override
    public int getClientId() {
        return clientId;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut that skips the field-by-field comparison when both references are the
        // same object.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. It is true for any
        // subclass, so instances of two different subclasses with equal fields compare equal.
        if (o instanceof LogicalAccessPushNotification) {
            LogicalAccessPushNotification that = (LogicalAccessPushNotification) o;
            // Only serverHost, systemName and serverPort need null-aware comparison. The other
            // references are dereferenced directly, which relies on the constructor's null checks.
            return (this.qrCode.equals(that.qrCode))
                    && (this.isBroadcast == that.isBroadcast)
                    && (this.alert.equals(that.alert))
                    && (this.orgId == that.orgId)
                    && ((this.serverHost == null) ? (that.serverHost == null)
                            : this.serverHost.equals(that.serverHost))
                    && ((this.systemName == null) ? (that.systemName == null)
                            : this.systemName.equals(that.systemName))
                    && (this.badgeId == that.badgeId)
                    && ((this.serverPort == null) ? (that.serverPort == null)
                            : this.serverPort.equals(that.serverPort))
                    && (this.msgId.equals(that.msgId))
                    && (this.orgName.equals(that.orgName))
                    && (this.clientName.equals(that.clientName))
                    && (this.clientId == that.clientId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Each field is XORed into h and then h is multiplied by 1000003. Int overflow simply
        // wraps, which is harmless here. Field order changes the result, so a field added to
        // equals must also be added here.
        int h = 1000003;
        h ^= this.qrCode.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h ^= (this.isBroadcast ? 1231 : 1237);
        h *= 1000003;
        h ^= this.alert.hashCode();
        h *= 1000003;
        h ^= this.orgId;
        h *= 1000003;
        // A null field contributes 0, so null and non-null values still hash consistently with
        // equals.
        h ^= (this.serverHost == null) ? 0 : this.serverHost.hashCode();
        h *= 1000003;
        h ^= (this.systemName == null) ? 0 : this.systemName.hashCode();
        h *= 1000003;
        h ^= this.badgeId;
        h *= 1000003;
        h ^= (this.serverPort == null) ? 0 : this.serverPort.hashCode();
        h *= 1000003;
        h ^= this.msgId.hashCode();
        h *= 1000003;
        h ^= this.orgName.hashCode();
        h *= 1000003;
        h ^= this.clientName.hashCode();
        h *= 1000003;
        h ^= this.clientId;
        return h;
    }

    @Override
    public String toString() {
        // Lists all twelve fields in constructor order, with the qrCode field printed under the
        // key "qr". A null optional field prints as the text null.
        return
                "LogicalAccessPushNotificationBean{"
                        + "qr=" + this.qrCode + ", "
                        + "isBroadcast=" + this.isBroadcast + ", "
                        + "alert=" + this.alert + ", "
                        + "orgId=" + this.orgId + ", "
                        + "serverHost=" + this.serverHost + ", "
                        + "systemName=" + this.systemName + ", "
                        + "badgeId=" + this.badgeId + ", "
                        + "serverPort=" + this.serverPort + ", "
                        + "msgId=" + this.msgId + ", "
                        + "orgName=" + this.orgName + ", "
                        + "clientName=" + this.clientName + ", "
                        + "clientId=" + this.clientId + "}";
    }
}
