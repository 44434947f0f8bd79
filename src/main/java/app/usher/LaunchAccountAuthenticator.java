/*
 * Account authenticator for the system account manager that never creates credentials itself.
 * Adding an account opens the app's launcher activity, token requests answer with an error
 * message, removal is refused, and the other operations return null. It keeps the context only to
 * look up the package and its launch intent.
 */
package app.usher;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class LaunchAccountAuthenticator extends AbstractAccountAuthenticator {
    public final Context context;

    public LaunchAccountAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // Returning null here, as the other unsupported operations do, gives the caller no result
        // bundle.
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String
            authTokenTypeToAdd, String[] requiredFeatures, Bundle options) {
        // Returns an intent that starts the app's launch activity

        Intent intent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());

        Bundle returnBundle = new Bundle();
        // Under KEY_INTENT the account manager starts the returned intent for the caller rather
        // than treating the bundle as a finished account.
        returnBundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return returnBundle;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
                                     Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String
            authTokenType, Bundle options) {
        // Auth tokens are not issued by this authenticator

        final Bundle result = new Bundle();
        // The bundle carries only an error message and no token, so callers asking for a token
        // receive no KEY_AUTHTOKEN.
        result.putString(AccountManager.KEY_ERROR_MESSAGE, "Not supported yet");

        return result;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                                    String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        return null;
    }

    // Account removal is never allowed
    @Override
    public Bundle getAccountRemovalAllowed(AccountAuthenticatorResponse response, Account account) {
        Bundle result = new Bundle();
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
