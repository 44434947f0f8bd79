/*
 * Supplies the Android Account the app works under. This is the first account of the configured
 * type held by the AccountManager, or, when there is none, a new Account built from the configured
 * name and type that this code does not register.
 */
package app.usher;

import android.accounts.Account;
import android.accounts.AccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountProvider implements Factory {
    public final Provider<AccountManager> accountManagerProvider;
    public final Provider<String> nameProvider;
    public final Provider<String> typeProvider;

    public AccountProvider(Provider<AccountManager> accountManagerProvider, Provider<String> nameProvider, Provider<String> typeProvider) {
        this.accountManagerProvider = accountManagerProvider;
        this.nameProvider = nameProvider;
        this.typeProvider = typeProvider;
    }

    @Override
    public Object get() {
        AccountManager accountManager = this.accountManagerProvider.get();
        String name = this.nameProvider.get();
        String type = this.typeProvider.get();
        Account[] accountsByType = accountManager.getAccountsByType(type);
        // Only the type filters the lookup and the name is used just for the fallback, so with two
        // accounts of that type, index 0 wins whatever its name.
        Account account = accountsByType.length > 0 ? accountsByType[0] : new Account(name, type);
        // The fallback means account is never null here, so this check only meets the Dagger
        // contract.
        dagger.internal.Preconditions.checkNotNull(account, "Cannot return null from a non-@Nullable @Provides method");
        return account;
    }
}
