/*
 * Click handler that opens device management from the given settings fragment, using the
 * fragment's current activity to build the intent.
 */
package app.usher;

import android.view.View;

import com.ralrerix.usher.feature.device.management.ManageDeviceActivity;

public final class  ManageDeviceClickListener  implements View.OnClickListener{


    private final SettingsFragment host;

    public ManageDeviceClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // The second argument is a null options Bundle.
        host.startActivity(ManageDeviceActivity.newIntent(host.getActivity()), null);
    }
}
