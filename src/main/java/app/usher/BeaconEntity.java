/*
 * Holds the thirteen fields of a beacon route, which are compared, hashed and printed field by
 * field. The constructor rejects a null uuid, proximityId or beaconName, while actionMessage,
 * keyName, message and actions may be null and are handled null-safely in equals and hashCode.
 * Builder collects values in nullable fields and throws if a required one is unset before it
 * builds a FavoriteRecord. fromParcel rebuilds the same record from a BeaconParam.
 */
package app.usher;

import java.util.List;

public abstract class BeaconEntity extends Route implements BeaconItem {

    /**
     * Never null once constructed; equals and hashCode dereference this, proximityId and
     * beaconName without a check.
     */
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
    /**
     * Optional and may be null; equals treats a null list as different from an empty one.
     */
    public final List<Route.Step> actions;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BeaconEntity) {
            BeaconEntity that = (BeaconEntity) o;
            return uuid.equals(that.uuid)
                    && proximityId.equals(that.proximityId)
                    && major == that.major
                    && minor == that.minor
                    && enabled == that.enabled
                    && configType == that.configType
                    && (actionMessage == null ? that.actionMessage == null : actionMessage.equals(that.actionMessage))
                    && (keyName == null ? that.keyName == null : keyName.equals(that.keyName))
                    && (message == null ? that.message == null : message.equals(that.message))
                    && orgId == that.orgId
                    && id == that.id
                    && beaconName.equals(that.beaconName)
                    && (actions == null ? that.actions == null : actions.equals(that.actions));
        }
        return false;
    }

    public BeaconEntity(String uuid, String proximityId, int major, int minor, boolean enabled, int configType,
            String actionMessage, String keyName, String message, int orgId, int id, String beaconName,
            List<Route.Step> actions) {
        // The three null checks run in field order, so when several are null the message names the
        // first of uuid, proximityId, then beaconName.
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
        this.actions = actions;
    }

    @Override
    public int hashCode() {
        // Each field's hash is XORed in and the running value is multiplied by 1000003, wrapping
        // on overflow. Null strings and a null list add 0, and the boolean adds 1231 for true or
        // 1237 for false, so objects equal under equals share a hash.
        int h = (uuid.hashCode() ^ 1000003) * 1000003;
        h ^= proximityId.hashCode();
        h *= 1000003;
        h ^= major;
        h *= 1000003;
        h ^= minor;
        h *= 1000003;
        h ^= enabled ? 1231 : 1237;
        h *= 1000003;
        h ^= configType;
        h *= 1000003;
        h ^= actionMessage == null ? 0 : actionMessage.hashCode();
        h *= 1000003;
        h ^= keyName == null ? 0 : keyName.hashCode();
        h *= 1000003;
        h ^= message == null ? 0 : message.hashCode();
        h *= 1000003;
        h ^= orgId;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= beaconName.hashCode();
        h *= 1000003;
        h ^= actions == null ? 0 : actions.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "BeaconEntity{uuid=" + uuid + ", proximityId=" + proximityId + ", major=" + major
                + ", minor=" + minor + ", enabled=" + enabled + ", configType=" + configType
                + ", actionMessage=" + actionMessage + ", keyName=" + keyName + ", message=" + message
                + ", orgId=" + orgId + ", id=" + id + ", beaconName=" + beaconName
                + ", actions=" + actions + "}";
    }

  /**
   * Builder to construct a new Route.
   */
  public static final class Builder extends Route.Builder {
    /**
     * Boxed types let null mean unset, so toRoute can tell a missing major or enabled from a zero
     * or false value.
     */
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
    public List<Route.Step> actions;

    /**
     * Delegates to toRoute, so both entry points apply the same required-field check.
     */
    @Override
    public Route build() {
      return toRoute();
    }

    public Route toRoute() {
      // Builds a space-separated list of the nine required names. For example, with only uuid and
      // id unset the exception reads "Missing required properties: uuid id". actionMessage,
      // keyName, message and actions are optional.
      String missing = "";
      if (this.uuid == null) {
        missing = "" + " uuid";
      }
      if (proximityId == null) {
        missing = missing + " proximityId";
      }
      if (major == null) {
        missing = missing + " major";
      }
      if (minor == null) {
        missing = missing + " minor";
      }
      if (enabled == null) {
        missing = missing + " enabled";
      }
      if (configType == null) {
        missing = missing + " configType";
      }
      if (orgId == null) {
        missing = missing + " orgId";
      }
      if (id == null) {
        missing = missing + " id";
      }
      if (beaconName == null) {
        missing = missing + " beaconName";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Every required boxed value is non-null by this point, so unboxing into the int and boolean
      // parameters cannot throw.
      return new FavoriteRecord(this.uuid, proximityId, major, minor, enabled, configType, actionMessage,
          keyName, message, orgId, id, beaconName, actions);
    }
  }

  /**
   * Turns a beacon parcel (a BeaconParam) back into a route with the same thirteen fields; each
   * parcel action becomes an Action step with the same id, type and message. A null parcel gives
   * null.
   */
  public static BeaconEntity fromParcel(ParcelableRecord record) {
    if (record == null) {
      return null;
    }
    // The cast throws ClassCastException for any other ParcelableRecord type, and each action must
    // likewise be an Action2.
    BeaconParam param = (BeaconParam) record;
    // A null action list stays null rather than becoming empty, which keeps the distinction that
    // equals makes.
    List<Route.Step> steps = null;
    if (param.actions != null) {
      steps = new java.util.ArrayList<>();
      for (ParcelableRecord.ParcelableBuilder item : param.actions) {
        Action2 action = (Action2) item;
        steps.add(new Notification2(action.id, action.type, action.message));
      }
    }
    return new FavoriteRecord(param.uuid, param.proximityId, param.major, param.minor, param.enabled,
        param.configType, param.actionMessage, param.keyName, param.message, param.orgId, param.id,
        param.beaconName, steps);
  }
}
