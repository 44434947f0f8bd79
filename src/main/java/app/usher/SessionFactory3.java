package app.usher;

import android.content.Context;

public final class SessionFactory3 implements g.b.b {
  public final j.a.a<Context> context;

  public SessionFactory3(j.a.a<Context> context) {
    this.context = context;
  }

  @Override
  public Object get() {
    return new DeviceInfo2(context.get());
  }
}
