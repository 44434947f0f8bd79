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

    public String getValue(String name) {
        AccountUserDataSource source = (AccountUserDataSource) store;
        String value = source.accountManager.getUserData(source.account, source.keyFor(name));
        // A missing entry returns null without calling decrypt.
        if (value == null) {
            return null;
        }
        return ((DefaultStringCipher) crypto).decrypt(value);
    }

    public void remove(String name) {
        AccountUserDataSource source = (AccountUserDataSource) store;
        // Clears the entry by storing null under the mapped key; nothing is encrypted.
        source.accountManager.setUserData(source.account, source.keyFor(name), null);
    }

    /**
     * Stores the value under the name, as setValue does.
     */
    public void put(String name, String value) {
        setValue(name, value);
    }

    public void setValue(String name, String value) {
        String realValue = ((DefaultStringCipher) crypto).encrypt(value);
        AccountUserDataSource source = (AccountUserDataSource) store;
        source.accountManager.setUserData(source.account, source.keyFor(name), realValue);
    }
}
