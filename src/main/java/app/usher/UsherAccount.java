package app.usher;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * Adds the given account to the account manager if no account of its type exists yet.
 */
public class UsherAccount implements Listener5 {

    public final Account account;
    public final AccountManager accountManager;

    public UsherAccount(Context context, Account account) {
        this.account = account;
        accountManager = AccountManager.get(context);

        // An existing account of the same type counts even when its name differs, and in that case
        // the given account is not added.
        boolean isAccountExists = AccountManager.get(context).getAccountsByType(account.type).length
            > 0;
        if (!isAccountExists) {
            boolean result =
                AccountManager.get(context).addAccountExplicitly(account, null, null);
            // A failed add is only logged, and construction still completes.
            if (!result) {
                timber.log.Timber.e("Failed in adding default account. Check app running permission issue.",
                    new Object[0]);
            } else {
                timber.log.Timber.v("Add default Usher user account success.", new Object[0]);
            }
        }
    }

    /**
     * Returns the decimal String.hashCode, so "a" gives "97". A null value throws.
     */
    public final String toHashString(String value) {
        return String.valueOf(value.hashCode());
    }

    public final String userDataKey(String key) {
        return toHashString(key);
    }

    /**
     * The account user-data key for a name, as userDataKey gives it.
     */
    public final String keyFor(String name) {
        return userDataKey(name);
    }
}
