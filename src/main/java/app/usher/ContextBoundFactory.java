package app.usher;

import android.content.Context;

public final class ContextBoundFactory implements g.b.b {
  public final j.a.a<Context> contextProvider;

  public ContextBoundFactory(j.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each get call builds a new DeviceCapabilities from the context supplied at that moment.
   */
  @Override
  public Object get() {
    return new DeviceCapabilities(contextProvider.get());
  }
}
