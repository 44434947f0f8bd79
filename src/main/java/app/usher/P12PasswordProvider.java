/*
 * Dagger factory supplying the password for a P12 store. It reads an encrypted value from the
 * session's account user data, under a key from toHashString, and decrypts it with the session's
 * cipher. On first use it instead creates a random UUID string, stores its encrypted form under
 * the same key and returns the plain text, so later calls return that same password while the
 * stored entry remains.
 */
package app.usher;

import java.util.UUID;

public final class P12PasswordProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<SessionHolder> sessionHolderProvider;

    public P12PasswordProvider(javax.inject.Provider<SessionHolder> sessionHolderProvider2) {
        this.sessionHolderProvider = sessionHolderProvider2;
    }

    @Override
    public Object get() {
        SessionHolder sessionHolder = sessionHolderProvider.get();
        UsherAccount account = (UsherAccount) sessionHolder.account;
        String encryptedPassword = account.accountManager.getUserData(account.account, account.toHashString("key_p12_password"));
        String password;
        // A null entry means no password has been stored for this account yet.
        if (encryptedPassword != null) {
            password = ((StringCipher) sessionHolder.prefs).decrypt(encryptedPassword);
        } else {
            password = UUID.randomUUID().toString();
            UsherAccount myAccount = (UsherAccount) sessionHolder.account;
            String encryptedPass = ((StringCipher) sessionHolder.prefs).encrypt(password);
            myAccount.accountManager.setUserData(myAccount.account, myAccount.toHashString("key_p12_password"), encryptedPass);
        }
        // Throws if decrypt returned null, because the factory may not return null.
        dagger.internal.Preconditions.checkNotNull(password, "Cannot return null from a non-@Nullable @Provides method");
        return password;
    }
}
