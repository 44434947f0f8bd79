package app.usher;

/**
 * Immutable value of a badge id, both legal links, and whether each link was resolved.
 */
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

    /**
     * Both links are compared with equals and hashed without null checks, so equals and hashCode
     * need both links to be non-null.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PlaceholderBase) {
            PlaceholderBase that = (PlaceholderBase) o;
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
        // badgeId goes in as its raw int. The links contribute String.hashCode, so equal text
        // gives equal hashes.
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

}
