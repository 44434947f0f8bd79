/*
 * Copies the two @State fields of ShowScannerResultActivity into a Bundle and back, keyed by the
 * field names "granted" and "resourceName". save writes the current values when state is saved,
 * and restore writes them back onto a recreated activity, so both methods must use the same keys.
 */
package com.ralrerix.usher.feature.action.consumer;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class ShowScannerResultActivity$$StateSaver<T extends ShowScannerResultActivity> extends Injector.Object<T> {
  /**
   * Empty map, since neither field needs a custom Bundler.
   */
  public static final HashMap<String, Bundler<?>> BUNDLERS =new HashMap<String, Bundler<?>>();

  public static final InjectionHelper HELPER =new InjectionHelper("com.ralrerix.usher.feature.action.consumer.ShowScannerResultActivity$$StateSaver",BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    target.granted = HELPER.getBoolean(state, "granted");
    target.resourceName = HELPER.getString(state, "resourceName");
  }

  @Override
  public void save(T target, Bundle state) {
    HELPER.putBoolean(state, "granted", target.granted);
    HELPER.putString(state, "resourceName", target.resourceName);
  }
}
