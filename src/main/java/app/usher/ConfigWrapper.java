package app.usher;

/**
 * Mutable holder; config is not checked for null and can be replaced later.
 */
public class ConfigWrapper {
    public ConfigEntity config;
    /**
     * The same store under the name the widget list's key loader reads the keys from.
     */
    public ConfigEntity repository;

    public ConfigWrapper(ConfigEntity config) {
        this.config = config;
        this.repository = config;
    }
}
