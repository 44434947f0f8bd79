/*
 * Provider that returns the Gson converter from the application component, casting the holder to
 * AppComponent and rejecting a null result with a NullPointerException.
 */
package app.usher;

import app.usher.di.AppComponentHolder;

public class MetadataFactory implements javax.inject.Provider {
  public final AppComponentHolder component;

  public MetadataFactory(AppComponentHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
    com.google.gson.Gson instance = ((AppComponent) component).getJsonConverter();
    dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    return instance;
  }
}
