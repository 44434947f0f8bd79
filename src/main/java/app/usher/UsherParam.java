/*
 * Pairs a required data string with an int type as an immutable navigation target, built only
 * through its nested builder. The builder rejects null data and refuses to build until both values
 * are set. The value field mirrors data, and equality, hashing and the text form use only data and
 * type.
 */
package app.usher;

import com.ralrerix.usher.UsherActivity;

public final class UsherParam extends UsherActivity.NavigationTarget {
    public final String data;
    public final int type;
    /**
     * data as the navigation screen reads it.
     */
    public final String value;

    private UsherParam(String data, int type) {
        this.data = data;
        this.type = type;
        this.value = data;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UsherParam) {
            UsherParam that = (UsherParam) o;
            // data can be dereferenced directly because the builder never passes null data to the
            // private constructor.
            return data.equals(that.data) && type == that.type;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For data "a" (hash 97), the first step gives 1000003 ^ 97 = 999970, which is then
        // multiplied by 1000003 with int overflow before type is XORed in.
        int h = 1;
        h *= 1000003;
        h ^= data.hashCode();
        h *= 1000003;
        h ^= type;
        return h;
    }

    @Override
    public String toString() {
        return "Param{data=" + data + ", type=" + type + "}";
    }

    public static final class UsherParamBuilder extends UsherActivity.NavigationTarget.NavigationTargetBuilder {
        public String data;
        public Integer type;

        @Override
        public UsherActivity.NavigationTarget.NavigationTargetBuilder setType(int value) {
            type = value;
            return this;
        }

        @Override
        public UsherActivity.NavigationTarget.NavigationTargetBuilder setValue(String value) {
            // Routes through setData so the null check and the single stored field apply under
            // either name.
            return setData(value);
        }

        @Override
        public UsherActivity.NavigationTarget.NavigationTargetBuilder setData(String value) {
            if (value == null) {
                throw new NullPointerException("Null data");
            }
            data = value;
            return this;
        }

        @Override
        public UsherActivity.NavigationTarget build() {
            // every property must have been set before building
            String missing = "";
            if (data == null) {
                missing = missing + " data";
            }
            if (type == null) {
                missing = missing + " type";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new UsherParam(data, type);
        }
    }
}
