/*
 * get returns the module's fragment field unchanged, read fresh on each call with no null check.
 */
package app.usher;

public final class ValueFactory implements g.b.b {
  public final ValueModule.ComponentBuilder module;

  public ValueFactory(ValueModule.ComponentBuilder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return module.fragment;
  }
}
