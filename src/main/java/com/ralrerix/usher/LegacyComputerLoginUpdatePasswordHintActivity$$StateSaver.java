/*
 * Writes the activity's badgeId and orgId ints into a Bundle under their field names and reads
 * them back the same way. The helper is built with an empty bundler map, because both fields are
 * plain ints.
 */
package com.ralrerix.usher;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class LegacyComputerLoginUpdatePasswordHintActivity$$StateSaver<T extends LegacyComputerLoginUpdatePasswordHintActivity> extends Injector.Object<T> {
  public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

  public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.LegacyComputerLoginUpdatePasswordHintActivity$$StateSaver", BUNDLERS);

  @Override
  public void restore(final T target, final Bundle source) {
    // restore must use the same string keys that save writes. Renaming either field means changing
    // both keys together.
    target.badgeId = HELPER.getInt(source, "badgeId");
    target.orgId = HELPER.getInt(source, "orgId");
  }

  @Override
  public void save(final T target, final Bundle destination) {
    HELPER.putInt(destination, "badgeId", target.badgeId);
    HELPER.putInt(destination, "orgId", target.orgId);
  }
}
