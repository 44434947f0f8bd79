package app.usher;

/**
 * Holds the parcelable beacon action type under the name its value class extends.
 */
public abstract class ActionContainer {

    /**
     * A parcelable beacon action: the items of a beacon's action list.
     */
    public abstract static class Action extends ParcelableRecord.ParcelableBuilder {

        public abstract static class Builder extends ParcelableRecord.ParcelableBuilder.Builder {
        }
    }
}
