/*
 * Abstract options type with a Builder contract, plus a factory that returns a builder with the
 * enabled, debug and verbose flags set to false.
 */
package app.usher;

public abstract class SdkOptions {
    /**
     * 已经设置好了，三个默认的 false
     */
    public static Builder createDefaults() {
        // Only the three flags get values here; code, url and credential are left for the caller
        // to set through the Builder.
        AccessResourceParam.Builder builder = new AccessResourceParam.Builder();
        builder.setEnabled(false);
        builder.setDebug(false);
        builder.setVerbose(false);
        return builder;
    }

    public abstract static class Builder {
        public abstract Builder setCode(int code);

        public abstract Builder setUrl(String url);

        public abstract Builder setEnabled(boolean enabled);

        public abstract SdkOptions build();

        public abstract Builder setDebug(boolean debug);

        public abstract Builder setVerbose(boolean verbose);

        /**
         * The credential stored for the organization; null leaves it unset.
         */
        public abstract Builder setCredential(String credential);
    }
}
