/*
 * Saves and restores the activity's appWidgetId field under the key "appWidgetId" through the
 * state library's helper. The target keeps its chosen widget id across recreation, and no other
 * field is handled here.
 */
package com.ralrerix.usher.widget;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class KeyWidgetListConfigurationActivity$$StateSaver<T extends KeyWidgetListConfigurationActivity> extends Injector.Object<T> {
  public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
  public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.widget.KeyWidgetListConfigurationActivity$$StateSaver", BUNDLERS);

  @Override public void restore(T state, Bundle savedInstanceState) {

    // Overwrites the field with the saved value, replacing whatever was read from the launch
    // intent during onCreate.
    state.appWidgetId = HELPER.getInt(savedInstanceState, "appWidgetId");
  }

  @Override public void save(T state, Bundle outState) {

    HELPER.putInt(outState, "appWidgetId", state.appWidgetId);
  }
}
