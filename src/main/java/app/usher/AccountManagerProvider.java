/*
 * Dagger factory that supplies an AccountManager: each get() pulls a Context from the injected
 * provider and asks the platform for that context's AccountManager.
 */
package app.usher;

import android.accounts.AccountManager;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountManagerProvider implements Factory {
   public final Provider<Context> contextProvider;

   public AccountManagerProvider(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public Object get() {
      AccountManager manager = AccountManager.get(this.contextProvider.get());

      // A null manager makes checkNotNull throw NullPointerException with this message instead of
      // returning null.
      dagger.internal.Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
      return manager;
   }
}
