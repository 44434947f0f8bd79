/*
 * Launches the server switch or the server configuration screen for a result and turns the
 * returned result into a logged-in or cancelled callback. Request code 101 belongs to the switch
 * screen and 102 to the configuration screen, and handleActivityResult must see the same codes.
 */
package app.usher;

import android.app.Activity;
import android.content.Intent;

import com.ralrerix.usher.AppInternalConfig;
import com.ralrerix.usher.ServerConfigurationActivity;
import com.ralrerix.usher.feature.server.SwitchServerActivity;

public class ServerConfigNavigator {
    public final Activity activity;
    public final ServerConfigCallback callback;
    public final AppInternalConfig config;

    public ServerConfigNavigator(Activity activity, ServerConfigCallback callback, AppInternalConfig config) {
        this.activity = activity;
        this.callback = callback;
        this.config = config;
    }

    /**
     * Returns false for any other request code so the caller can handle it; -1 is
     * Activity.RESULT_OK, and every other result code counts as cancelled.
     */
    public boolean handleActivityResult(int requestCode, int resultCode) {
        if (requestCode == 101) {
            if (resultCode == -1) {
                callback.onLoggedIn();
            } else {
                this.notifyFailure();
            }

            return true;
        }

        if (requestCode != 102) {
            return false;
        }

        if (resultCode == -1) {
            callback.onLoggedIn();
        } else {
            this.notifyFailure();
        }

        return true;
    }

    public final void notifyFailure() {
        callback.onCancelled();
    }

    public void openServerConfiguration(String extra) {
        Intent intent = ServerConfigurationActivity.createIntent(activity, extra);
        this.activity.startActivityForResult(intent, 102);
    }

    public void openServerSwitch(String extra) {
        // The auto-switch setting from the config is passed to the switch screen.
        Intent intent = SwitchServerActivity.createIntent(this.activity, this.config.autoSwitchServer(), extra);
        this.activity.startActivityForResult(intent, 101);
    }

    public interface ServerConfigCallback {
        void onCancelled();

        void onLoggedIn();
    }
}
