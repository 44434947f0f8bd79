package app.usher;

import java.util.List;

/**
 * The beacon entry under the name the push item repository casts to; {@link BeaconBean} holds
 * every field.
 */
public abstract class UsherBaseStateData extends BeaconBean {

    public UsherBaseStateData(String triggerMechanism, int minor, String actionType, String actionMessage, String keyName, String message, int major, String enable, int orgId, int beaconRecordId, String beaconName, String proximityId, List<ResultBase> actions) {
        super(triggerMechanism, minor, actionType, actionMessage, keyName, message, major, enable, orgId, beaconRecordId, beaconName, proximityId, actions);
    }
}
