/*
 * Supplies the ConsumeInboxEntityActivity stored in its module on each get, returning that same
 * activity object every time rather than building a new one.
 */
package app.usher;

import com.ralrerix.usher.ConsumeInboxEntityActivity;

public final class ConsumeActivityProviderFactory implements g.b.b {
  public final ConsumeInboxEntityActivity.ConsumeInboxEntityActivityModule module;

  public ConsumeActivityProviderFactory(ConsumeInboxEntityActivity.ConsumeInboxEntityActivityModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    ConsumeInboxEntityActivity activity = module.activity;
    f.h.b.a.d.e0.a(activity,
        "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
