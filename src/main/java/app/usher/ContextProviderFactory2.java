package app.usher;

import android.content.Context;

public final class ContextProviderFactory2 implements g.b.b {
  public final j.a.a<Context> contextProvider;

  @Override
  public Object get() {
    return new AndroidContextProvider(contextProvider.get());
  }

  public ContextProviderFactory2(j.a.a<Context> provider) {
    contextProvider = provider;
  }
}
