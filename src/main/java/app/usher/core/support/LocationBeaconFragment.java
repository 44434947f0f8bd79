package app.usher.core.support;

import android.os.Bundle;
import android.text.InputType;

import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;

import app.resources.StringIds;
import app.resources.XmlRes;

/**
 * The location and beacon settings screen. The values are kept in the default shared preferences,
 * where the location provider and the beacon monitor observe them.
 */
public class LocationBeaconFragment extends PreferenceFragmentCompat {

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    setPreferencesFromResource(XmlRes.pref_location_and_data, rootKey);
    // The observers read each value with Integer.valueOf, so the fields take whole numbers only.
    acceptNumbers(StringIds.pref_key_location_min_distance);
    acceptNumbers(StringIds.pref_key_location_min_time_interval);
    acceptNumbers(StringIds.pref_key_beacon_min_time_interval);
  }

  public final void acceptNumbers(int keyId) {
    EditTextPreference preference = findPreference(getString(keyId));
    if (preference != null) {
      preference.setOnBindEditTextListener(editText -> editText.setInputType(InputType.TYPE_CLASS_NUMBER));
    }
  }
}
