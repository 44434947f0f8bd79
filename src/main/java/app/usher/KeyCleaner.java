package app.usher;

/**
 * The badge loader and the revoke task the other-device deletion hands on together.
 */
public class KeyCleaner extends RequestPair {
    public KeyCleaner(PageLoader config, KeyStoreService session) {
        super(config, session);
    }
}
