package app.usher;

/**
 * Values are encrypted before being stored as account user data and decrypted on read. Names are
 * mapped through keyFor in both directions.
 */
public class UserDataStore {
    public final UserDataSource store;
    public final StringCipher crypto;

    public UserDataStore(UserDataSource store, StringCipher crypto) {
        this.store = store;
        this.crypto = crypto;
    }

    /**
     * The cipher as the component hands it on, under its interface.
     */
    public UserDataStore(UserDataSource store, ScreenMarker crypto) {
        this(store, (StringCipher) crypto);
    }

    /**
     * getValue under the name the push classifier reads the auto-approval time by.
     */
    public String getString(String name) {
        return getValue(name);
    }

    public String getValue(String name) {
        UsherAccount source = (UsherAccount) store;
        String value = source.accountManager.getUserData(source.account, source.keyFor(name));
        // A missing entry returns null without calling decrypt.
        if (value == null) {
            return null;
        }
        return ((DefaultStringCipher) crypto).decrypt(value);
    }

    /**
     * Reads the value stored under the name, as getValue does.
     */
    public String get(String name) {
        return getValue(name);
    }

    public void remove(String name) {
        UsherAccount source = (UsherAccount) store;
        // Clears the entry by storing null under the mapped key; nothing is encrypted.
        source.accountManager.setUserData(source.account, source.keyFor(name), null);
    }

    /**
     * Stores the value under the name, as setValue does.
     */
    public void put(String name, String value) {
        setValue(name, value);
    }

    /**
     * Stores the value under the name, as setValue does.
     */
    public void putString(String name, String value) {
        setValue(name, value);
    }

    public void setValue(String name, String value) {
        String realValue = ((DefaultStringCipher) crypto).encrypt(value);
        UsherAccount source = (UsherAccount) store;
        source.accountManager.setUserData(source.account, source.keyFor(name), realValue);
    }
}
