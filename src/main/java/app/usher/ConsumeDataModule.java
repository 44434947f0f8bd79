package app.usher;

import com.ralrerix.usher.ConsumeDataActivity;

/**
 * Factory used by Dagger that calls the {@link ConsumeDataActivity} module and returns {@code null}.
 */
public final class ConsumeDataModule implements dagger.internal.Factory {

  public final ConsumeDataActivity.ConsumeDataActivityModule module;

  public ConsumeDataModule(ConsumeDataActivity.ConsumeDataActivityModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // The module is called only for its effect. This factory always provides null.
    module.getHostActivity();
    return null;
  }
}
