/*
 * Saves and restores the activity's @State jsonString under the bundle key "jsonString". The key
 * must be the same in save and restore. The helper is built with this class's full name and an
 * empty bundler map, because the field needs no custom Bundler.
 */
package com.ralrerix.usher;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class ConsumePushNotificationActivity$$StateSaver<T extends ConsumePushNotificationActivity> extends Injector.Object<T> {
  public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.ConsumePushNotificationActivity$$StateSaver", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    target.jsonString = HELPER.getString(state, "jsonString");
  }

  @Override
  public void save(T target, Bundle state) {
    HELPER.putString(state, "jsonString", target.jsonString);
  }
}
