/*
 * Dagger factory whose get() returns the ConsumeInboxEntityActivity its module holds rather than
 * creating one. It passes that instance with a message to f.h.b.a.d.e0.a and returns the same
 * instance.
 */
package app.usher;

import com.ralrerix.usher.ConsumeInboxEntityActivity;

import dagger.internal.Factory;

public final class ConsumeActivityFactory implements Factory {
  public final ConsumeInboxEntityActivity.ConsumeInboxEntityActivityModule module;

  @Override
  public Object get() {
      ConsumeInboxEntityActivity activity = module.activity;
    f.h.b.a.d.e0.a(activity,
      "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }

  public ConsumeActivityFactory(ConsumeInboxEntityActivity.ConsumeInboxEntityActivityModule activity) {
    this.module = activity;
  }
}
