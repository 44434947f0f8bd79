/*
 * Holds an error's code, localization message and status as three immutable strings, with value
 * equality over exactly those three fields and a matching hash and text form; any of them may be
 * null.
 */
package app.usher;

public abstract class AbstractErrorBody extends BaseEvent2 {
    public final String code;
    public final String localizationMessage;
    public final String status;

    public AbstractErrorBody(String code, String localizationMessage, String status) {
        this.code = code;
        this.localizationMessage = localizationMessage;
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The test is against this abstract type, so instances of two different subclasses with
        // equal fields compare equal.
        if (o instanceof AbstractErrorBody) {
            AbstractErrorBody that = (AbstractErrorBody) o;
            return (code == null ? that.code == null : code.equals(that.code))
                    && (localizationMessage == null ? that.localizationMessage == null : localizationMessage.equals(that.localizationMessage))
                    && (status == null ? that.status == null : status.equals(that.status));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XORing its hash, with null
        // counting as 0, so the order of the fields changes the result.
        int h = 1;
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (localizationMessage == null) ? 0 : localizationMessage.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ErrorBodyBean{code=" + code
                + ", localizationMessage=" + localizationMessage
                + ", status=" + status
                + "}";
    }
}
