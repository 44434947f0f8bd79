/*
 * Saves and restores the @State fields of ConsumeDataActivity through the Android State library.
 * save writes five fields into the instance-state Bundle, and restore reads them back under the
 * same keys, so the two methods must keep matching keys and types.
 */
package com.ralrerix.usher;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class ConsumeDataActivity$$StateSaver<T extends ConsumeDataActivity> extends Injector.Object<T> {
  public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
  public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.ConsumeDataActivity$$StateSaver", BUNDLERS);

  @Override
  @SuppressWarnings("all")
  public void restore(final T target, final Bundle state) {
    // Each key is the field's own name; renaming a field means changing the key in both restore
    // and save, or saved values will no longer pair up.
    target.badgeId = HELPER.getInt(state, "badgeId");
    target.content = HELPER.getString(state, "content");
    target.permissionGranted = HELPER.getBoolean(state, "permissionGranted");
    target.permissionGrantedForever = HELPER.getBoolean(state, "permissionGrantedForever");
    target.type = HELPER.getString(state, "type");
  }

  @Override
  @SuppressWarnings("all")
  public void save(final T target, final Bundle state) {
    HELPER.putInt(state, "badgeId", target.badgeId);
    HELPER.putString(state, "content", target.content);
    HELPER.putBoolean(state, "permissionGranted", target.permissionGranted);
    HELPER.putBoolean(state, "permissionGrantedForever", target.permissionGrantedForever);
    HELPER.putString(state, "type", target.type);
  }
}
