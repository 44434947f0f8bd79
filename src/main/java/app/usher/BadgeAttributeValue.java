/*
 * Holds an immutable value paired with a required key. The key is stored in two fields so
 * serialization can read it under either name, and toString prints the value with the key.
 */
package app.usher;

public abstract class BadgeAttributeValue extends UsherBaseModel {
    public final String value;
    public final String nameAsKey;
    /**
     * nameAsKey under the name the Gson adapter reads and writes as "name".
     */
    public final String name;

    /**
     * A null nameAsKey throws NullPointerException before either key field is set, while value may
     * be null.
     */
    public BadgeAttributeValue(String value, String nameAsKey) {
        this.value = value;
        if (nameAsKey != null) {
            this.nameAsKey = nameAsKey;
            this.name = nameAsKey;
            return;
        }
        throw new NullPointerException("Null nameAsKey");
    }

    @Override
    public String toString() {
        return "BadgeAdditionalAttributeValueItem{value=" + this.value + ", nameAsKey=" + this.nameAsKey + "}";
    }
}
