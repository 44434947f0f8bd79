/*
 * Holds a step's numeric id, required type and optional message as an immutable value, comparing
 * and hashing on all three. The nested builder gathers the same values through public fields and
 * checks that id and type are set before it constructs a Notification2 from them.
 */
package app.usher;

public abstract class Action extends Route.Step {

    public final int actionId;

    public final String actionType;

    public final String message;

    public Action(int actionId, String type, String message) {
        this.actionId = actionId;
        // Rejecting a null type here lets equals and hashCode call methods on actionType without a
        // null check; only message may be null.
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.actionType = type;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Action{"
                + "id=" + actionId + ", "
                + "type=" + actionType + ", "
                + "message=" + message
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Action) {
            Action that = (Action) o;
            return (this.actionId == that.actionId)
                    && (this.actionType.equals(that.actionType))
                    && ((this.message == null) ? (that.message == null) :
                    this.message.equals(that.message));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 before each XOR, mixing fields in the order equals compares them;
        // a null message contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= this.actionId;
        h *= 1000003;
        h ^= this.actionType.hashCode();
        h *= 1000003;
        h ^= (this.message == null) ? 0 : this.message.hashCode();
        return h;
    }

    public static final class ActionBuilder extends Route.Step.Builder {
        public Integer id;
        public String type;
        public String message;

        @Override
        public Route.Step build() {
            // Each absent required property adds its name, so a builder with neither set fails
            // once with "Missing required properties: id type"; message is optional.
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.type == null) {
                missing += " type";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new Notification2(this.id,
                    this.type, this.message);
        }

    }

}
