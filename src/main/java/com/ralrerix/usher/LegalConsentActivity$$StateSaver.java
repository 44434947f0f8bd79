/*
 * Saves and restores LegalConsentActivity's badgeId int in a Bundle under the key "badgeId". This
 * keeps the id read from the launch intent when the activity is recreated.
 */
package com.ralrerix.usher;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class LegalConsentActivity$$StateSaver<T extends LegalConsentActivity> extends Injector.Object<T> {
  public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

  public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.LegalConsentActivity$$StateSaver", BUNDLERS);

  @Override
  public void restore(final T target, final Bundle source) {
    target.badgeId = HELPER.getInt(source, "badgeId");
  }

  @Override
  public void save(final T target, final Bundle destination) {
    HELPER.putInt(destination, "badgeId", target.badgeId);
  }
}
