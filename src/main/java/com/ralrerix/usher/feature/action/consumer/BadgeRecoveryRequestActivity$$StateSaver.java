/*
 * Saves the activity's clearBadge flag to a Bundle under the key "clearBadge" and restores it, so
 * the back-navigation choice survives recreation. Save and restore must use the same key.
 */
package com.ralrerix.usher.feature.action.consumer;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class BadgeRecoveryRequestActivity$$StateSaver<T extends BadgeRecoveryRequestActivity>
    extends Injector.Object<T> {

  public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  /**
   * The helper is bound to this class name and to an empty bundler map, since only a boolean is
   * stored.
   */
  public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.feature.action.consumer.BadgeRecoveryRequestActivity$$StateSaver", BUNDLERS);

  public BadgeRecoveryRequestActivity$$StateSaver() {}

  @Override
  @SuppressWarnings("unchecked")
  public void restore(T t, Bundle b) {
    // Reads back the flag that save wrote under the same key.
    t.clearBadge = HELPER.getBoolean(b, "clearBadge");
  }

  @Override
  public void save(T t, Bundle b) {
    HELPER.putBoolean(b, "clearBadge", t.clearBadge);
  }
}
