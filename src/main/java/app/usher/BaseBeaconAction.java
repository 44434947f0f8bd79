package app.usher;

/**
 * The fields of a beacon action's parcel, filled one by one before the parcel is made.
 */
public abstract class BaseBeaconAction {

    public static final class Builder {
        public Integer id;
        public String type;
        public String value;
    }
}
