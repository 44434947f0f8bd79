package app.usher;

/**
 * The text cipher as the session store uses it: StringCipher.
 */
public interface CipherProviderImpl extends DefaultStringCipher {
}
