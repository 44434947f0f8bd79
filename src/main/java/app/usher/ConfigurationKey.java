package app.usher;

/**
 * Subclasses supply the key's name through getKeyName.
 */
public abstract class ConfigurationKey {
    public abstract String getQrCode();

    /**
     * The key's name: the QR code the badge detail shows with the usher code.
     */
    public String keyName() {
        return getQrCode();
    }
}
