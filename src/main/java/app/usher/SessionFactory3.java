package app.usher;

import android.content.Context;

/**
 * Dagger factory that makes a new DeviceInfo2 from the injected Android Context each time get is
 * called.
 */
public final class SessionFactory3 implements dagger.internal.Factory {
  public final javax.inject.Provider<Context> context;

  public SessionFactory3(javax.inject.Provider<Context> context) {
    this.context = context;
  }

  @Override
  public Object get() {
    return new DeviceInfo2(context.get());
  }
}
