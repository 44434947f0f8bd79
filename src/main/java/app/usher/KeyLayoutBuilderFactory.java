/*
 * Creates a new KeyLayoutBuilder on each get(), built from the list holder the source provider
 * returns at that moment.
 */
package app.usher;

public final class KeyLayoutBuilderFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<ModelBase.ListHolder> sourceProvider;

  public KeyLayoutBuilderFactory(javax.inject.Provider<ModelBase.ListHolder> sourceProvider) {

    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    return new KeyLayoutBuilder(sourceProvider.get());
  }

}
