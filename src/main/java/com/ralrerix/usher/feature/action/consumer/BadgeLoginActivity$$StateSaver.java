/*
 * Saves the activity's orgId to a Bundle under the key "orgId" and restores it from there, through
 * the state library's helper. Save and restore must use the same key.
 */
package com.ralrerix.usher.feature.action.consumer;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class BadgeLoginActivity$$StateSaver<T extends BadgeLoginActivity> extends Injector.Object<T>
{

  public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  /**
   * The helper is bound to this class name and to an empty bundler map, since only a primitive int
   * is stored.
   */
  public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.feature.action.consumer.BadgeLoginActivity$$StateSaver", BUNDLERS);

  public BadgeLoginActivity$$StateSaver()
  {
  }

  @Override
  @SuppressWarnings("unchecked")
  public void restore(T t, Bundle b)
  {
    // Reads back the value that save wrote under the same key.
    t.orgId = HELPER.getInt(b, "orgId");
  }

  @Override
  public void save(T t, Bundle b)
  {
    HELPER.putInt(b, "orgId", t.orgId);
  }
}
