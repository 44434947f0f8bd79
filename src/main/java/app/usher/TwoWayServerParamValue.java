package app.usher;

/**
 * The two-way server a request goes to when certificates are enforced: scheme, host and port of
 * the two-way server URL.
 */
public final class TwoWayServerParamValue extends TokenInterceptor.TwoWayServerParam {
    public final String twoWayScheme;
    public final String twoWayHost;
    public final int twoWayPort;

    public TwoWayServerParamValue(String twoWayScheme, String twoWayHost, int twoWayPort) {
        this.twoWayScheme = twoWayScheme;
        this.twoWayHost = twoWayHost;
        this.twoWayPort = twoWayPort;
    }

    @Override
    public String toString() {
        return "TwoWayServerParam{twoWayScheme=" + twoWayScheme + ", twoWayHost=" + twoWayHost
                + ", twoWayPort=" + twoWayPort + "}";
    }

    /**
     * Scheme and host are required; the port is set as a primitive.
     */
    public static final class Builder extends TokenInterceptor.TwoWayServerParam.Builder {
        public String twoWayScheme;
        public String twoWayHost;
        public int twoWayPort;

        @Override
        public TokenInterceptor.TwoWayServerParam build() {
            String missing = "";
            if (twoWayScheme == null) {
                missing += " twoWayScheme";
            }
            if (twoWayHost == null) {
                missing += " twoWayHost";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new TwoWayServerParamValue(twoWayScheme, twoWayHost, twoWayPort);
        }
    }
}
