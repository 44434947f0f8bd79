/*
 * Copies the three @State fields of ShowSsoResultActivity into a Bundle and back, keyed by their
 * field names "granted", "redirectUri" and "resourceName". save stores the current values when
 * state is saved, and restore puts them back on a recreated activity. Both methods must use
 * matching keys, or a restored field comes back empty.
 */
package com.ralrerix.usher.feature.action.consumer;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class ShowSsoResultActivity$$StateSaver<T extends ShowSsoResultActivity> extends Injector.Object<T> {
  public static final HashMap<String, Bundler<?>> BUNDLERS =new HashMap<String, Bundler<?>>();

  public static final InjectionHelper HELPER =new InjectionHelper("com.ralrerix.usher.feature.action.consumer.ShowSsoResultActivity$$StateSaver",BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    target.granted = HELPER.getBoolean(state, "granted");
    target.redirectUri = HELPER.getString(state, "redirectUri");
    target.resourceName = HELPER.getString(state, "resourceName");
  }

  @Override
  public void save(T target, Bundle state) {
    HELPER.putBoolean(state, "granted", target.granted);
    HELPER.putString(state, "redirectUri", target.redirectUri);
    HELPER.putString(state, "resourceName", target.resourceName);
  }
}
