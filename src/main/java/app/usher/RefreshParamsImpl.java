/*
 * Immutable value holding two flags for a badge list task: whether to force a refresh, and whether
 * to switch the target server automatically. equals and hashCode cover both flags, while
 * isEnabled() and forceRefresh() both report only the first.
 */
package app.usher;

public final class RefreshParamsImpl extends BadgeListTask.BadgeListTaskConfig {
    public final boolean forceRefresh;
    public final boolean autoSwitchTargetServer;

    public RefreshParamsImpl(boolean forceRefresh, boolean autoSwitchTargetServer) {
        this.forceRefresh = forceRefresh;
        this.autoSwitchTargetServer = autoSwitchTargetServer;
    }

    /**
     * The form the server switch presenter calls; the third argument carries nothing.
     */
    public RefreshParamsImpl(boolean forceRefresh, boolean autoSwitchTargetServer, Object access) {
        this(forceRefresh, autoSwitchTargetServer);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BadgeListTask.BadgeListTaskConfig) {
            BadgeListTask.BadgeListTaskConfig that = (BadgeListTask.BadgeListTaskConfig)o;
            // Any BadgeListTaskConfig passes the type check and is then read as a
            // RefreshParamsImpl.
            return (this.forceRefresh == ((RefreshParamsImpl) that).forceRefresh) && (this.autoSwitchTargetServer == ((RefreshParamsImpl) that).autoSwitchTargetServer);
        }
        return false;
    }

    /**
     * Enabled means a forced refresh: the badge list then fetches only live locations.
     */
    @Override
    public boolean isEnabled() {
        return this.forceRefresh;
    }

    @Override
    public boolean forceRefresh() {
        return this.forceRefresh;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // 1231 and 1237 are Boolean's hashes for true and false. For example, (true, false) gives
        // ((1 * 1000003) ^ 1231) * 1000003 ^ 1237, with int overflow wrapping.
        h$ ^= this.forceRefresh ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.autoSwitchTargetServer ? 1231 : 1237;
        return h$;
    }

    @Override
    public String toString() {
        StringBuilder sBuilder = new StringBuilder();
        // Printed under the label Param, so logs show Param{...} rather than the class name.
        sBuilder.append("Param{");
        sBuilder.append("forceRefresh=");
        sBuilder.append(this.forceRefresh);
        sBuilder.append(", ");
        sBuilder.append("autoSwitchTargetServer=");
        sBuilder.append(this.autoSwitchTargetServer);
        sBuilder.append("}");
        return sBuilder.toString();
    }
}
