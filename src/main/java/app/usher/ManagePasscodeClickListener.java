/*
 * Click handler that opens the passcode management screen from the settings fragment.
 */
package app.usher;

import android.view.View;
import com.ralrerix.usher.feature.passcode.ManagePasscodeActivity;

public final class ManagePasscodeClickListener implements View.OnClickListener {
  private final SettingsFragment host;

  @Override
  public final void onClick(View view) {
    // A null options bundle starts the activity with default options.
    host.startActivity(ManagePasscodeActivity.createIntent(host.getActivity()), null);
  }

  public ManagePasscodeClickListener(SettingsFragment host) {
    this.host = host;
  }
}
