package app.usher;

/**
 * Subclasses supply the key's name through getKeyName.
 */
public abstract class ConfigurationKey {
    public abstract String getQrCode();
}
