/*
 * Immutable value object holding a badge id, a tag code, three permission flags and an optional
 * credential, with equals and hashCode over all six values. Its Builder collects the values
 * through setter names inherited from SdkOptions.Builder. build checks that everything except
 * credential was set before it calls the constructor, which also hands badgeId to SdkOptionsData.
 */
package app.usher;

public final class AccessResourceParam extends SdkOptionsData {
    public final int badgeId;
    public final String tagCode;
    public final boolean isMobileWebSso;
    public final boolean permissionGranted;
    public final boolean permissionGrantedForever;
    public final String credential;

    public AccessResourceParam(int badgeId, String tagCode, boolean isMobileWebSso, boolean permissionGranted,
                               boolean permissionGrantedForever, String credential) {
        // The superclass receives the badge id too; this class keeps its own copy in the public
        // badgeId field that equals and hashCode read.
        super(badgeId);
        this.badgeId = badgeId;
        this.tagCode = tagCode;
        this.isMobileWebSso = isMobileWebSso;
        this.permissionGranted = permissionGranted;
        this.permissionGrantedForever = permissionGrantedForever;
        this.credential = credential;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SdkOptions) {
            AccessResourceParam that = (AccessResourceParam) o;
            // tagCode is compared with equals directly. setUrl and build both reject a null
            // tagCode, so any instance built through Builder has one.
            return badgeId == that.badgeId
                    && tagCode.equals(that.tagCode)
                    && isMobileWebSso == that.isMobileWebSso
                    && permissionGranted == that.permissionGranted
                    && permissionGrantedForever == that.permissionGrantedForever
                    && (credential == null ? that.credential == null : credential.equals(that.credential));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 0xf4243, which is 1000003. For each value it multiplies by 1000003 and XORs
        // in that value's hash, with booleans counted as 1231 for true and 1237 for false, as in
        // Boolean.hashCode. The negated test on permissionGrantedForever gives the same mapping.
        int h = (((((badgeId ^ 0xf4243) * 1000003 ^ tagCode.hashCode()) * 1000003 ^ (isMobileWebSso ? 1231 : 1237)) * 1000003
                ^ (permissionGranted ? 1231 : 1237)) * 1000003 ^ (!permissionGrantedForever ? 1237 : 1231)) * 1000003;
        // A null credential adds 0, which matches equals treating two null credentials as equal.
        return h ^ (credential == null ? 0 : credential.hashCode());
    }

    @Override
    public String toString() {
        return "AccessResourceParam{badgeId=" + badgeId + ", tagCode=" + tagCode
                + ", isMobileWebSso=" + isMobileWebSso + ", permissionGranted=" + permissionGranted
                + ", permissionGrantedForever=" + permissionGrantedForever + ", credential=" + credential + "}";
    }

    /**
     * The inherited setters store into differently named fields: setCode sets badgeId, setUrl sets
     * tagCode, setEnabled sets isMobileWebSso, setDebug sets permissionGranted and setVerbose sets
     * permissionGrantedForever. credential is set by setCredential; without it, it stays null unless the field is
     * assigned.
     */
    public static final class Builder extends SdkOptions.Builder {
        /**
         * Boxed so build can tell an unset value (null) from false or 0.
         */
        public Integer badgeId;
        public String tagCode;
        public Boolean isMobileWebSso;
        public Boolean permissionGranted;
        public Boolean permissionGrantedForever;
        public String credential;

        @Override
        public SdkOptions.Builder setCode(int badgeId) {
            this.badgeId = badgeId;
            return this;
        }

        @Override
        public SdkOptions.Builder setUrl(String tagCode) {
            // Fails when the setter is called rather than in build, so a null tagCode never
            // reaches the constructor through this path.
            if (tagCode == null) {
                throw new NullPointerException("Null tagCode");
            }
            this.tagCode = tagCode;
            return this;
        }

        @Override
        public SdkOptions.Builder setEnabled(boolean isMobileWebSso) {
            this.isMobileWebSso = isMobileWebSso;
            return this;
        }

        @Override
        public SdkOptions build() {
            // Collects the name of every unset required property, each with a leading space, so
            // one exception lists them all. With only tagCode and permissionGranted unset, the
            // message is "Missing required properties: tagCode permissionGranted".
            String missing = "";
            if (badgeId == null) {
                missing = "" + " badgeId";
            }
            if (tagCode == null) {
                missing = missing + " tagCode";
            }
            if (isMobileWebSso == null) {
                missing = missing + " isMobileWebSso";
            }
            if (permissionGranted == null) {
                missing = missing + " permissionGranted";
            }
            if (permissionGrantedForever == null) {
                missing = missing + " permissionGrantedForever";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing cannot fail here because the checks above proved each boxed field non-null;
            // credential may still be null.
            return new AccessResourceParam(badgeId, tagCode, isMobileWebSso, permissionGranted,
                    permissionGrantedForever, credential);
        }

        @Override
        public SdkOptions.Builder setDebug(boolean permissionGranted) {
            this.permissionGranted = permissionGranted;
            return this;
        }

        @Override
        public SdkOptions.Builder setVerbose(boolean permissionGrantedForever) {
            this.permissionGrantedForever = permissionGrantedForever;
            return this;
        }

        @Override
        public SdkOptions.Builder setCredential(String credential) {
            this.credential = credential;
            return this;
        }
    }
}
