package app.usher;

public final class ValueFactory implements dagger.internal.Factory {
  public final ValueModule.ComponentBuilder module;

  public ValueFactory(ValueModule.ComponentBuilder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Returns the module's fragment field as it is, without creating or checking it.
    return module.fragment;
  }
}
