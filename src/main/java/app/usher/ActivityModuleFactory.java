package app.usher;

import com.ralrerix.usher.ConsumeDataActivity;

public final class ActivityModuleFactory implements g.b.b {
  public final ConsumeDataActivity.ConsumeDataActivityModule moduleProvider;

  @Override
  public Object get() {
    ConsumeDataActivity activity = moduleProvider.activity;
    f.h.b.a.d.e0.a(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }

  public ActivityModuleFactory(ConsumeDataActivity.ConsumeDataActivityModule consumeDataActivityModule) {
    moduleProvider = consumeDataActivityModule;
  }
}
