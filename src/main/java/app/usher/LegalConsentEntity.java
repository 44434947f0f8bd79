/*
 * Immutable value tying a badge id to its terms-of-use and privacy-policy link strings and to
 * whether each has been resolved. Instances come from the public constructor or from the nested
 * Builder, which holds the fields as boxed values and refuses to build until all five are set.
 * equals and hashCode call methods on both link strings, so each instance needs non-null links;
 * build guarantees this, while the constructor performs no check.
 */
package app.usher;

public final class LegalConsentEntity extends PlaceholderBase {

    public final int badgeId;
    public final String termOfUseLink;
    public final String privacyPolicyLink;
    public final boolean termOfUseResolved;
    public final boolean privacyPolicyResolved;

    public LegalConsentEntity(int badgeId,
                       String termOfUseLink,
                       String privacyPolicyLink,
                       boolean termOfUseResolved,
                       boolean privacyPolicyResolved) {
        this.badgeId = badgeId;
        this.termOfUseLink = termOfUseLink;
        this.privacyPolicyLink = privacyPolicyLink;
        this.termOfUseResolved = termOfUseResolved;
        this.privacyPolicyResolved = privacyPolicyResolved;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PlaceholderBase) {
            PlaceholderBase that = (PlaceholderBase) o;
            // The id and flags are compared with == and the links with String.equals, so link text
            // must match exactly, including case.
            return (this.badgeId == ((LegalConsentEntity) that).badgeId)
                    && (this.termOfUseLink.equals(((LegalConsentEntity) that).termOfUseLink))
                    && (this.privacyPolicyLink.equals(((LegalConsentEntity) that).privacyPolicyLink))
                    && (this.termOfUseResolved == ((LegalConsentEntity) that).termOfUseResolved)
                    && (this.privacyPolicyResolved == ((LegalConsentEntity) that).privacyPolicyResolved);
        }
        return false;
    }

    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The badge id enters the fold as its raw int; the links follow via String.hashCode and
        // the flags as 1231 or 1237.
        h ^= this.badgeId;
        h *= 1000003;
        h ^= this.termOfUseLink.hashCode();
        h *= 1000003;
        h ^= this.privacyPolicyLink.hashCode();
        h *= 1000003;
        h ^= this.termOfUseResolved ? 1231 : 1237;
        h *= 1000003;
        h ^= this.privacyPolicyResolved ? 1231 : 1237;
        return h;
    }

    @Override public String toString() {
        return "LegalConsentEntity{"
                + "badgeId=" + this.badgeId + ", "
                + "termOfUseLink=" + this.termOfUseLink + ", "
                + "privacyPolicyLink=" + this.privacyPolicyLink + ", "
                + "termOfUseResolved=" + this.termOfUseResolved + ", "
                + "privacyPolicyResolved=" + this.privacyPolicyResolved
                + "}";
    }

    /**
     * Each call returns a new Builder with every field null, so builders never share state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields are boxed so that null means "not set"; build lists every missing one, e.g. "Missing
     * required properties: badgeId termOfUseLink".
     */
    public static final class Builder {
        public Integer badgeId;
        public String termOfUseLink;
        public String privacyPolicyLink;
        public Boolean termOfUseResolved;
        public Boolean privacyPolicyResolved;

        /**
         * Each setter returns the same builder for chaining; calling one twice keeps the last
         * value.
         */
        public Builder badgeId(int badgeId) {
            this.badgeId = badgeId;
            return this;
        }

        /**
         * A null link is accepted here but counts as unset, so build will reject it.
         */
        public Builder termOfUseLink(String termOfUseLink) {
            this.termOfUseLink = termOfUseLink;
            return this;
        }

        public Builder privacyPolicyLink(String privacyPolicyLink) {
            this.privacyPolicyLink = privacyPolicyLink;
            return this;
        }

        public Builder termOfUseResolved(boolean termOfUseResolved) {
            this.termOfUseResolved = termOfUseResolved;
            return this;
        }

        public Builder privacyPolicyResolved(boolean privacyPolicyResolved) {
            this.privacyPolicyResolved = privacyPolicyResolved;
            return this;
        }

        public LegalConsentEntity build() {
            // Each unset field appends a space and its name in declaration order. Setting only
            // badgeId and termOfUseLink leaves missing as " privacyPolicyLink termOfUseResolved
            // privacyPolicyResolved".
            String missing = "";
            if (badgeId == null) {
                missing = missing + " badgeId";
            }
            if (termOfUseLink == null) {
                missing = missing + " termOfUseLink";
            }
            if (privacyPolicyLink == null) {
                missing = missing + " privacyPolicyLink";
            }
            if (termOfUseResolved == null) {
                missing = missing + " termOfUseResolved";
            }
            if (privacyPolicyResolved == null) {
                missing = missing + " privacyPolicyResolved";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing badgeId and the two flags is safe here because any null one already
            // triggered the exception above.
            return new LegalConsentEntity(badgeId, termOfUseLink, privacyPolicyLink, termOfUseResolved,
                    privacyPolicyResolved);
        }
    }
}
