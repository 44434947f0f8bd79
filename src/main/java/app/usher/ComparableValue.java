/*
 * Abstract key value whose identity and equality checks both cast the two values to KeyModel and
 * compare their keyEntity fields, so passing any other subclass throws ClassCastException.
 * isSameAs asks whether the entities share an id, isEqualTo whether their content matches.
 * builder() always hands out a KeyModelBuilder; the nested builder declares abstract setters, and
 * its alias setters forward onto them, returning whatever the abstract setter returns.
 */
package app.usher;

public abstract class ComparableValue {
    /**
     * The other value's entity is asked about this one's; a null keyEntity on the other value
     * throws NullPointerException.
     */
    public boolean isSameAs(ComparableValue other) {
        return ((KeyModel) other).keyEntity.isSameId(((KeyModel) this).keyEntity);
    }

    /**
     * Same casts as isSameAs, but the comparison is on content rather than on id.
     */
    public boolean isEqualTo(ComparableValue other) {
        return ((KeyModel) other).keyEntity.isSameContent(((KeyModel) this).keyEntity);
    }

    /**
     * The declared return type hides the concrete KeyModelBuilder, so callers see only the
     * abstract setters and build().
     */
    public static ComparableValueBuilder builder() {
        return new KeyModel.KeyModelBuilder();
    }

    public abstract static class ComparableValueBuilder {
        public abstract ComparableValueBuilder setOrgId(int orgId);

        public abstract ComparableValueBuilder setBadgeName(String badgeName);

        public abstract ComparableValueBuilder setBadgeId(int badgeId);

        public abstract ComparableValueBuilder setKeyColor(String keyColor);

        public abstract ComparableValueBuilder setLocalKeyOrder(int order);

        public abstract ComparableValueBuilder setServerUrl(String serverUrl);

        public abstract ComparableValueBuilder setKeyEntity(CacheItem keyEntity);

        public abstract ComparableValue build();

        /**
         * The setters under the names the widget list's key loader calls: the server the key
         * comes from, its local order, the key, the organisation's name the badge shows and its
         * colour.
         */
        public ComparableValueBuilder setTag(String serverUrl) {
            return setServerUrl(serverUrl);
        }

        public ComparableValueBuilder setPosition(int order) {
            return setLocalKeyOrder(order);
        }

        public ComparableValueBuilder setItem(CacheItem keyEntity) {
            return setKeyEntity(keyEntity);
        }

        public ComparableValueBuilder setFirstText(String badgeName) {
            return setBadgeName(badgeName);
        }

        public ComparableValueBuilder setEighthText(String keyColor) {
            return setKeyColor(keyColor);
        }
    }

    /**
     * Adds nothing to ComparableValueBuilder; it only gives the same builder contract a second
     * name.
     */
    public abstract static class Builder extends ComparableValueBuilder {
    }
}
