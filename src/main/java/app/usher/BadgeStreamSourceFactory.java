/*
 * Dagger factory whose get() builds a new BadgeStreamSource on each call, passing it a fresh value
 * from the PresenterDependencies2 provider.
 */
package app.usher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BadgeStreamSourceFactory implements Factory {
  public final Provider<PresenterDependencies2> provider;

  @Override
  public Object get() {
    return new BadgeStreamSource(provider.get());
  }

  public BadgeStreamSourceFactory(Provider<PresenterDependencies2> provider) {
    this.provider = provider;
  }
}
