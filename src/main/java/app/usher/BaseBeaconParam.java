package app.usher;

import java.util.List;

/**
 * The fields of a beacon parcel, filled one by one before the parcel is made.
 */
public abstract class BaseBeaconParam {

    public static final class Builder {
        public String uuid;
        public String proximityId;
        public Integer major;
        public Integer minor;
        public Boolean enabled;
        public Integer configType;
        public String actionMessage;
        public String actionData;
        public String message;
        public Integer orgId;
        public Integer id;
        public String beaconName;
        public List<BeaconParam.Action> actions;
    }
}
