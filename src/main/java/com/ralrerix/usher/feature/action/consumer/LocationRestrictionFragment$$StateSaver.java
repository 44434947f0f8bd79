/*
 * Saves the fragment's position to a Bundle under the key "position" and restores it, so the page
 * keeps its restriction across recreation. Save and restore must use the same key.
 */
package com.ralrerix.usher.feature.action.consumer;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class LocationRestrictionFragment$$StateSaver<T extends LocationRestrictionFragment> extends Injector.Object<T> {

  public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  /**
   * The helper is bound to this class name and to an empty bundler map, since only an int is
   * stored.
   */
  public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.feature.action.consumer.LocationRestrictionFragment$$StateSaver", BUNDLERS);

  public LocationRestrictionFragment$$StateSaver() {
  }

  @SuppressWarnings("unchecked") @Override public void restore(T t, Bundle b) {
    // Reads back the value that save wrote under the same key.
    t.position = HELPER.getInt(b, "position");
  }

  @Override public void save(T t, Bundle b) {
    HELPER.putInt(b, "position", t.position);
  }
}
