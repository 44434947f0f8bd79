/*
 * Holds one beacon's settings and attached actions as an immutable value with field-by-field
 * equality, hashing and a text dump. The constructor fixes all thirteen fields once and rejects a
 * null beaconName or proximityId, so equals, hashCode and toString read those two without null
 * checks. equals and hashCode walk the same fields in the same order and treat the same ones as
 * nullable, which keeps equal beans hashing alike in maps and sets.
 */
package app.usher;

import java.util.List;

public abstract class BeaconBean extends UsherBaseState {

  /**
   * Every field is public and final; apart from beaconName and proximityId, the String and list
   * fields may be null.
   */
  public final String triggerMechanism;
  public final int minor;
  public final String actionType;
  public final String actionMessage;
  public final String keyName;
  public final String message;
  public final int major;
  public final String enable;
  public final int orgId;
  public final int beaconRecordId;
  public final String beaconName;
  public final String proximityId;

  /**
   * The constructor keeps the caller's list reference as is, so adding to that list later changes
   * what equals and hashCode report for this bean.
   */
  public final List<ResultBase> actions;

  @Override
  public boolean equals(Object o) {
    // The same instance is equal at once, without comparing any field.
    if (o == this) {
      return true;
    }
    // An instance of any BeaconBean subclass can match, while null or another type falls through
    // to false because instanceof is false for null.
    if (o instanceof BeaconBean) {
      UsherBaseState that = (UsherBaseState) o;
      // Compares all thirteen fields of another BeaconBean. A null field
      // equals only another null.
      return (this.triggerMechanism == null ? ((BeaconBean) that).triggerMechanism == null : this.triggerMechanism.equals(((BeaconBean) that).triggerMechanism))
           && (this.minor == ((BeaconBean) that).minor)
           && (this.actionType == null ? ((BeaconBean) that).actionType == null : this.actionType.equals(((BeaconBean) that).actionType))
           && (this.actionMessage == null ? ((BeaconBean) that).actionMessage == null : this.actionMessage.equals(((BeaconBean) that).actionMessage))
           && (this.keyName == null ? ((BeaconBean) that).keyName == null : this.keyName.equals(((BeaconBean) that).keyName))
           && (this.message == null ? ((BeaconBean) that).message == null : this.message.equals(((BeaconBean) that).message))
           && (this.major == ((BeaconBean) that).major)
           && (this.enable == null ? ((BeaconBean) that).enable == null : this.enable.equals(((BeaconBean) that).enable))
           && (this.orgId == ((BeaconBean) that).orgId)
           && (this.beaconRecordId == ((BeaconBean) that).beaconRecordId)
           && (this.beaconName.equals(((BeaconBean) that).beaconName))
           && (this.proximityId.equals(((BeaconBean) that).proximityId))
           && (this.actions == null ? ((BeaconBean) that).actions == null : this.actions.equals(((BeaconBean) that).actions));
    }
    return false;
  }

  /**
   * Plain fields are assigned first, then beaconName is checked before proximityId, so when both
   * are null the exception names beaconName; on either exception no object reaches the caller.
   */
  public BeaconBean(
      String triggerMechanism,
      int minor,
      String actionType,
      String actionMessage,
      String keyName,
      String message,
      int major,
      String enable,
      int orgId,
      int beaconRecordId,
      String beaconName,
      String proximityId,
      List<ResultBase> actions) {
    this.triggerMechanism = triggerMechanism;
    this.minor = minor;
    this.actionType = actionType;
    this.actionMessage = actionMessage;
    this.keyName = keyName;
    this.message = message;
    this.major = major;
    this.enable = enable;
    this.orgId = orgId;
    this.beaconRecordId = beaconRecordId;
    if (beaconName == null) {
        throw new NullPointerException("Null beaconName");
    } else {
        this.beaconName = beaconName;
        if (proximityId == null) {
            throw new NullPointerException("Null proximityId");
        } else {
            this.proximityId = proximityId;
            this.actions = actions;
        }
    }
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in equals order, multiplies by 1000003 and XORs in the
    // field's hash, with null counting as 0 and an int used as its own value; overflow wraps.
    // Worked start: with a null triggerMechanism, h$ is 1 * 1000003 = 1000003, and XOR 0 leaves
    // 1000003 before minor is mixed in after the next multiply.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (triggerMechanism == null) ? 0 : triggerMechanism.hashCode();
    h$ *= 1000003;
    h$ ^= minor;
    h$ *= 1000003;
    h$ ^= (actionType == null) ? 0 : actionType.hashCode();
    h$ *= 1000003;
    h$ ^= (actionMessage == null) ? 0 : actionMessage.hashCode();
    h$ *= 1000003;
    h$ ^= (keyName == null) ? 0 : keyName.hashCode();
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : message.hashCode();
    h$ *= 1000003;
    h$ ^= major;
    h$ *= 1000003;
    h$ ^= (enable == null) ? 0 : enable.hashCode();
    h$ *= 1000003;
    h$ ^= orgId;
    h$ *= 1000003;
    h$ ^= beaconRecordId;
    h$ *= 1000003;
    // No null check is needed because the constructor refuses a null beaconName or proximityId.
    h$ ^= beaconName.hashCode();
    h$ *= 1000003;
    h$ ^= proximityId.hashCode();
    h$ *= 1000003;
    h$ ^= (actions == null) ? 0 : actions.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // A null field prints as the text null, which is what StringBuilder.append does with a null
    // reference.
    StringBuilder sBuilder = new StringBuilder();
    sBuilder.append("BeaconBean{");
    sBuilder.append("triggerMechanism=");
    sBuilder.append(triggerMechanism);
    sBuilder.append(", ");
    sBuilder.append("minor=");
    sBuilder.append(minor);
    sBuilder.append(", ");
    sBuilder.append("actionType=");
    sBuilder.append(actionType);
    sBuilder.append(", ");
    sBuilder.append("actionMessage=");
    sBuilder.append(actionMessage);
    sBuilder.append(", ");
    sBuilder.append("keyName=");
    sBuilder.append(keyName);
    sBuilder.append(", ");
    sBuilder.append("message=");
    sBuilder.append(message);
    sBuilder.append(", ");
    sBuilder.append("major=");
    sBuilder.append(major);
    sBuilder.append(", ");
    sBuilder.append("enable=");
    sBuilder.append(enable);
    sBuilder.append(", ");
    sBuilder.append("orgId=");
    sBuilder.append(orgId);
    sBuilder.append(", ");
    // beaconRecordId is printed under the label id, so logs show id= rather than the field's name.
    sBuilder.append("id=");
    sBuilder.append(beaconRecordId);
    sBuilder.append(", ");
    sBuilder.append("beaconName=");
    sBuilder.append(beaconName);
    sBuilder.append(", ");
    sBuilder.append("proximityId=");
    sBuilder.append(proximityId);
    sBuilder.append(", ");
    sBuilder.append("actions=");
    sBuilder.append(actions);
    sBuilder.append("}");
    return sBuilder.toString();
  }
}
