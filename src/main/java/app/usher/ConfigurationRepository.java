package app.usher;

/**
 * The current server's changes the region sync follows (a {@link ServerTokenRepository}).
 */
public class ConfigurationRepository {
    public final DataSource source;

    public ConfigurationRepository(DataSource source) {
        this.source = source;
    }
}
