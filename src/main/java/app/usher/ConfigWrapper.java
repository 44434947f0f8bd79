package app.usher;

/**
 * Mutable holder; config is not checked for null and can be replaced later.
 */
public class ConfigWrapper {
    public ConfigEntity config;

    public ConfigWrapper(ConfigEntity config) {
        this.config = config;
    }
}
