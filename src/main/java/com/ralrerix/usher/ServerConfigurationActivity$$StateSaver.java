/*
 * Keeps the activity's serverUrl field in a saved-instance Bundle under the key "serverUrl", so
 * the value survives activity recreation. save writes the field into the Bundle and restore reads
 * it back into the same field.
 */
package com.ralrerix.usher;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public class ServerConfigurationActivity$$StateSaver<T extends ServerConfigurationActivity> extends
    Injector.Object<T> {
  // Nothing is added to this map, so the String is stored through the helper's plain putString and
  // getString.
  public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.ServerConfigurationActivity$$StateSaver",
      BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    target.serverUrl = HELPER.getString(state, "serverUrl");
  }

  @Override
  public void save(T target, Bundle state) {
    HELPER.putString(state, "serverUrl", target.serverUrl);
  }
}
