/*
 * Saves and restores the badgeId and badgeName fields of KeyListActivity through a Bundle, using
 * each field's name as its key.
 */
package com.ralrerix.usher;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class KeyListActivity$$StateSaver<T extends com.ralrerix.usher.KeyListActivity> extends Injector.Object<T> {
  public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.KeyListActivity$$StateSaver", BUNDLERS);

  @Override
  public void save(T injectedObject, Bundle state) {
    HELPER.putInt(state, "badgeId", injectedObject.badgeId);
    HELPER.putString(state, "badgeName", injectedObject.badgeName);
  }

  @Override
  public void restore(T injectedObject, Bundle state) {
    // Runs only when a saved Bundle exists, so these values replace what onInit would otherwise
    // read from the intent.
    injectedObject.badgeId = HELPER.getInt(state, "badgeId");
    injectedObject.badgeName = HELPER.getString(state, "badgeName");
  }
}
