/*
 * Describes a beacon as an immutable value to be packed into a parcel, together with the builders
 * that fill one in. The constructor demands a non-null uuid, proximityId and beaconName, which
 * lets equals and hashCode use those three directly while the message texts and the action list
 * stay nullable. A mutable draft with boxed fields, an abstract setter-style Builder and static
 * factories for BaseBeaconParam and BaseBeaconAction builders sit alongside the value for callers
 * that assemble it step by step.
 */
package app.usher;

import java.util.List;

public abstract class BeaconParam extends ParcelableRecord {
    public final String uuid;
    public final String proximityId;
    public final int major;
    public final int minor;
    public final boolean enabled;
    public final int configType;
    public final String actionMessage;
    public final String keyName;
    public final String message;
    public final int orgId;
    public final int id;
    public final String beaconName;
    public final List<ParcelableBuilder> actions;

    public BeaconParam(final String uuid, final String proximityId, final int major, final int minor, final boolean enabled, final int configType, final String actionMessage, final String keyName, final String message, final int orgId, final int id, final String beaconName, final List<ParcelableBuilder> actions) {
        // The checks run in field order, so when several required values are null the exception
        // names the first of uuid, proximityId and beaconName.
        if (uuid == null) {
            throw new NullPointerException("Null uuid");
        }
        this.uuid = uuid;
        if (proximityId == null) {
            throw new NullPointerException("Null proximityId");
        }
        this.proximityId = proximityId;
        this.major = major;
        this.minor = minor;
        this.enabled = enabled;
        this.configType = configType;
        this.actionMessage = actionMessage;
        this.keyName = keyName;
        this.message = message;
        this.orgId = orgId;
        this.id = id;
        if (beaconName == null) {
            throw new NullPointerException("Null beaconName");
        }
        this.beaconName = beaconName;
        // The caller's list reference is stored as is, so later changes to that list affect equals
        // and hashCode.
        this.actions = actions;
    }

    @Override
    public boolean equals(final Object o) {
        // Compares the same fields in the same order as hashCode; only actionMessage, keyName,
        // message and actions get a null-aware comparison, because the constructor keeps the other
        // references non-null. A subclass instance with equal fields also compares equal.
        return o == this || (o instanceof BeaconParam && this.uuid.equals(((BeaconParam) o).uuid) && this.proximityId.equals(((BeaconParam) o).proximityId) && this.major == ((BeaconParam) o).major && this.minor == ((BeaconParam) o).minor && this.enabled == ((BeaconParam) o).enabled && this.configType == ((BeaconParam) o).configType && ((this.actionMessage != null) ? this.actionMessage.equals(((BeaconParam) o).actionMessage) : (((BeaconParam) o).actionMessage == null)) && ((this.keyName != null) ? this.keyName.equals(((BeaconParam) o).keyName) : (((BeaconParam) o).keyName == null)) && ((this.message != null) ? this.message.equals(((BeaconParam) o).message) : (((BeaconParam) o).message == null)) && this.orgId == ((BeaconParam) o).orgId && this.id == ((BeaconParam) o).id && this.beaconName.equals(((BeaconParam) o).beaconName) && ((this.actions != null) ? this.actions.equals(((BeaconParam) o).actions) : (((BeaconParam) o).actions == null)));
    }

    @Override
    public int hashCode() {
        // Follows the running scheme h = 1, then h = h * 1000003 ^ field for each field: the first
        // step gives 1 * 1000003, which is 0xF4243, so uuid's hash is XORed with that constant
        // directly.
        int n = this.uuid.hashCode();
        final int n2 = this.proximityId.hashCode();
        final int major = this.major;
        final int minor = this.minor;
        // true maps to 1231 and false to 1237, the same values Boolean.hashCode uses.
        final int n3 = this.enabled ? 1231 : 1237;
        final int configType = this.configType;
        int hashCode;
        if (this.actionMessage == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.actionMessage.hashCode();
        }
        int hashCode2;
        if (this.keyName == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = this.keyName.hashCode();
        }
        final int n4 = (this.message == null) ? 0 : this.message.hashCode();
        final int orgId = this.orgId;
        final int id = this.id;
        final int hashCode3 = this.beaconName.hashCode();
        // Each step takes the running value x to x * 1000003 ^ next field, for example x * 1000003
        // ^ proximityId.hashCode() right after uuid; int overflow wraps, and the nullable fields
        // add 0 when null.
        return ((((((((((((n ^ 0xF4243) * 1000003 ^ n2) * 1000003 ^ major) * 1000003 ^ minor) * 1000003 ^ n3) * 1000003 ^ configType) * 1000003 ^ hashCode) * 1000003 ^ hashCode2) * 1000003 ^ n4) * 1000003 ^ orgId) * 1000003 ^ id) * 1000003 ^ hashCode3) * 1000003 ^ ((this.actions == null) ? 0 : this.actions.hashCode());
    }

    @Override
    public String toString() {
        return "BeaconParam{uuid=" + this.uuid + ", proximityId=" + this.proximityId + ", major=" + this.major + ", minor=" + this.minor + ", enabled=" + this.enabled + ", configType=" + this.configType + ", actionMessage=" + this.actionMessage + ", keyName=" + this.keyName + ", message=" + this.message + ", orgId=" + this.orgId + ", id=" + this.id + ", beaconName=" + this.beaconName + ", actions=" + this.actions + "}";
    }

    /**
     * Mutable draft whose boxed types let each field stay null until assigned, so an unset major
     * or enabled can be told apart from 0 or false.
     */
    public static final class BeaconParamBuilder extends ParcelableRecord.Draft {
        public String uuid;
        public String proximityId;
        public Integer major;
        public Integer minor;
        public Boolean enabled;
        public Integer configType;
        public String actionMessage;
        public String keyName;
        public String message;
        public Integer orgId;
        public Integer id;
        public String beaconName;
        public List<ParcelableBuilder> actions;
    }

  /**
   * Declares setters only for major, minor, beaconName and proximityId, plus build; each setter
   * returns a Builder.
   */
  public abstract static class Builder {
    public abstract Builder setMajor(int major);
    public abstract Builder setBeaconName(String beaconName);
    public abstract BeaconParam build();
    public abstract Builder setMinor(int minor);
    public abstract Builder setProximityId(String proximityId);
  }

  /**
   * The builder that the beacon notification fills before it packs the beacon into a parcel.
   */
  public static BaseBeaconParam.Builder builder() {
    // Each call creates a new builder, so no builder state is shared between beacons.
    return new BaseBeaconParam.Builder();
  }

  /**
   * A beacon action as the beacon notification packs it.
   */
  public interface Action {
    /**
     * Like the beacon factory above, every call hands out a new BaseBeaconAction builder.
     */
    static BaseBeaconAction.Builder builder() {
      return new BaseBeaconAction.Builder();
    }
  }
}
