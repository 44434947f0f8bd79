package app.usher;

public final class KeyLayoutBuilderFactory implements g.b.b {
  public final j.a.a<KeyLayoutContract.Source> sourceProvider;

  public KeyLayoutBuilderFactory(j.a.a<KeyLayoutContract.Source> sourceProvider) {

    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    // Each get builds a new KeyLayoutBuilder from a freshly fetched source.
    return new KeyLayoutBuilder(sourceProvider.get());
  }

}
