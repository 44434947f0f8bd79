/*
 * Starts the badge login screen for a result and reports the outcome to a Listener. navigate
 * either launches login with request code 11 or, when login is disabled, opens the recovery
 * request screen and reports failure at once; the host must pass its activity results to
 * handleActivityResult to complete the login path.
 */
package app.usher;

import android.app.Activity;
import android.content.Intent;

import com.ralrerix.usher.feature.action.consumer.BadgeLoginActivity;
import com.ralrerix.usher.feature.action.consumer.BadgeRecoveryRequestActivity;

public class LoginNavigator {

    public final Activity activity;
    public final Listener listener;

    public LoginNavigator(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code is left to other handlers by returning false.
        if (requestCode != 11) {
            return false;
        }
        // Success needs RESULT_OK plus either a badge id of Integer.MIN_VALUE from the result or a
        // listener that does not ask for badge verification; anything else, including a cancel,
        // counts as failure.
        if (resultCode == Activity.RESULT_OK && (BadgeLoginActivity.getBadgeId(data) == Integer.MIN_VALUE || !this.listener.shouldVerifyBadge())) {
            this.listener.onLoginSucceeded();
        } else {
            this.listener.onLoginFailed();
        }
        return true;
    }

    public void navigate(BaseMarker3 marker) {
        OrgBasicEntity entity = (OrgBasicEntity) marker;
        if (entity.loginEnabled) {
            int badgeId = entity.badgeId;
            this.activity.startActivityForResult(BadgeLoginActivity.createIntent(this.activity, badgeId), 11);
        } else {
            this.activity.startActivity(BadgeRecoveryRequestActivity.createIntent(this.activity));
            this.listener.onLoginFailed();
        }
    }

    public interface Listener {
        void onLoginFailed();

        void onLoginSucceeded();

        boolean shouldVerifyBadge();

        /**
         * The name some screens answer shouldVerifyBadge under.
         */
        default boolean isErrorHandled() {
            return shouldVerifyBadge();
        }

        /**
         * The name the data consumer answers shouldVerifyBadge under: a login for a pending badge
         * request ends the flow instead of reloading it.
         */
        default boolean isPendingBadgeRequest() {
            return shouldVerifyBadge();
        }
    }
}
