/*
 * Immutable host, scheme and port value, with field-wise equality, a matching hash and a labelled
 * string form. Its Builder reports every missing property in one exception.
 */
package app.usher;

public final class TwoWayServerParam extends TokenInterceptor.TwoWayServerParam {
    public final String host;
    public final String scheme;
    public final int port;

    public TwoWayServerParam(String paramString1, String paramString2, int paramInt) {
        this.host = paramString1;
        this.scheme = paramString2;
        this.port = paramInt;
    }

    public boolean equals(Object paramObject) {
        if (paramObject == this)
            return true;
        if (!(paramObject instanceof TokenInterceptor.TwoWayServerParam))
            return false;
        TokenInterceptor.TwoWayServerParam component = (TokenInterceptor.TwoWayServerParam)paramObject;
        return (this.host.equals(((TwoWayServerParam)component).host) && this
                .scheme.equals(((TwoWayServerParam)component).scheme) && this
                .port == ((TwoWayServerParam)component).port);
    }

    public int hashCode() {
        int j = this.host.hashCode();
        int i = this.scheme.hashCode();
        // Only host, scheme and port feed the hash, the same fields equals compares, so equal
        // values hash alike.
        return ((j ^ 0xF4243) * 1000003 ^ i) * 1000003 ^ this.port;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TwoWayServerParam{");
        stringBuilder.append("twoWayHost=");
        stringBuilder.append(this.host);
        stringBuilder.append(", ");
        stringBuilder.append("twoWayScheme=");
        stringBuilder.append(this.scheme);
        stringBuilder.append(", ");
        stringBuilder.append("twoWayPort=");
        stringBuilder.append(this.port);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public static final class Builder extends TokenInterceptor.TwoWayServerParam.Builder {
        public String host;

        public String scheme;

        /**
         * Boxed so that null can mean unset; an int would default to 0 and pass the check.
         */
        public Integer port;

        /**
         * Each unset field appends its label, so with host and port unset the message is "Missing
         * required properties: twoWayHost twoWayPort". Port is unboxed only after the check
         * passes.
         */
        public TokenInterceptor.TwoWayServerParam build() {
            String str;
            if (this.host == null) {
                str = "" + " twoWayHost";
            } else {
                str = "";
            }
            String str1 = str;
            if (this.scheme == null) {
                str1 = str + " twoWayScheme";
            }
            str = str1;
            if (this.port == null)
                str = str1 + " twoWayPort";
            if (!str.isEmpty())
                throw new IllegalStateException("Missing required properties:" + str);
            return (TokenInterceptor.TwoWayServerParam)new TwoWayServerParam(this.host, this.scheme, this.port.intValue());
        }
    }
}
