/*
 * Saves and restores jsonString, the only @State field of ConsumeInboxEntityActivity, under the
 * key jsonString, so the entity survives recreation even though onInit reads the intent only on a
 * fresh start.
 */
package com.ralrerix.usher;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class ConsumeInboxEntityActivity$$StateSaver<T extends ConsumeInboxEntityActivity> extends Injector.Object<T> {
  public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
  public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.ConsumeInboxEntityActivity$$StateSaver", BUNDLERS);

  @Override
  @SuppressWarnings("all")
  public void restore(final T target, final Bundle state) {
    target.jsonString = HELPER.getString(state, "jsonString");
  }

  @Override
  @SuppressWarnings("all")
  public void save(final T target, final Bundle state) {
    HELPER.putString(state, "jsonString", target.jsonString);
  }
}
