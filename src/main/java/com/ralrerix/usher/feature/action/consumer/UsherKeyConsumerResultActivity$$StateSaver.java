/*
 * Copies the two @State fields of UsherKeyConsumerResultActivity into a Bundle and back, keyed by
 * "granted" and "resourceName". save runs when state is saved and restore runs on recreation. Both
 * must use the same keys, or a field is restored as false or null.
 */
package com.ralrerix.usher.feature.action.consumer;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class UsherKeyConsumerResultActivity$$StateSaver<T extends UsherKeyConsumerResultActivity> extends Injector.Object<T> {
  /**
   * Empty, since neither field needs a custom Bundler.
   */
  public static final HashMap<String, Bundler<?>> BUNDLERS =new HashMap<String, Bundler<?>>();

  public static final InjectionHelper HELPER =new InjectionHelper("com.ralrerix.usher.feature.action.consumer.UsherKeyConsumerResultActivity$$StateSaver",BUNDLERS);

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
