package app.usher;

import com.ralrerix.usher.ConsumeDataActivity;

/**
 * Provider whose get returns the result of the module activity's q() call. That value and a
 * message about null returns are first passed to f.h.b.a.d.e0.a.
 */
public final class ConsumeDataProvider implements g.b.b {
  public final ConsumeDataActivity.ConsumeDataActivityModule module;

  public ConsumeDataProvider(ConsumeDataActivity.ConsumeDataActivityModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    d.n.e_2 provideLifecycle = module.activity.q();
    f.h.b.a.d.e0.a(provideLifecycle, "Cannot return null from a non-@Nullable @Provides method");
    return provideLifecycle;
  }
}
