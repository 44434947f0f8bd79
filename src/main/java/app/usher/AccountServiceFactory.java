/*
 * Dagger factory that builds a new UsherAccount from the current Context and Account each time get
 * is called.
 */
package app.usher;

import android.accounts.Account;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountServiceFactory implements Factory<UsherAccount> {
    public final Provider<Context> contextProvider;
    public final Provider<Account> accountProvider;

    public AccountServiceFactory(Provider<Context> contextProvider, Provider<Account> accountProvider) {
        this.contextProvider = contextProvider;
        this.accountProvider = accountProvider;
    }

    @Override
    public UsherAccount get() {
        // Both providers are asked on every call, so no account is cached here and each caller
        // gets its own instance.
        return new UsherAccount(contextProvider.get(), accountProvider.get());
    }
}
