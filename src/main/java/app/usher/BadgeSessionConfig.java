package app.usher;

public class BadgeSessionConfig {

    /**
     * Both arguments are ignored; instances hold no state.
     */
    public BadgeSessionConfig(final r.y.b timeProvider, final o.z.a badgeAccessSupervisor) {
    }
}
