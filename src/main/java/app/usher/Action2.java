/*
 * Holds an action's integer id, required type and optional message in final public fields, with
 * equality, hashing and a text form built from all three. The constructor rejects a null type, so
 * equals and hashCode can call methods on type without checks, while message may be null and is
 * handled null-safely in each.
 */
package app.usher;

public abstract class Action2 extends ActionContainer.Action {
    public final int id;
    public final String type;
    public final String message;
    public Action2(int id, String type, String message) {
        this.id = id;
        // Checked eagerly so equals and hashCode never meet a null type.
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof Action2) {
            Action2 action = (Action2) other;
            if (this.id == action.id && this.type.equals(action.type)) {
                // Messages match when both are null or when they are equal strings.
                String str = this.message;
                if (str == null) {
                    if (action.message == null) {
                        return true;
                    }
                } else if (str.equals(action.message)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Its fields are public and unset by default; id is a boxed Integer, so it can stay null until
     * given.
     */
    public static final class ActionBuilder extends ActionContainer.Action.Builder {
        public Integer id;
        public String message;
        public String type;
    }

    @Override
    public int hashCode() {
        // Each field is XORed in and multiplied by 1000003 in turn; a null message contributes 0,
        // which keeps this consistent with equals.
        int i = (((this.id ^ 1000003) * 1000003) ^ this.type.hashCode()) * 1000003;
        String str = this.message;
        return i ^ (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Action{id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", message=");
        sb.append(this.message);
        sb.append("}");
        return sb.toString();
    }
}
