/*
 * Each get() casts the AppComponentHolder to AppComponent, which throws ClassCastException for
 * other holders, and returns provideMediaCache after f.h.b.a.d.e0.a.
 */
package app.usher;

public class MetadataFactory implements j.a.a {
  public final AppComponentHolder component;

  public MetadataFactory(AppComponentHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
    f.h.e.k_2 instance = ((AppComponent) component).provideMediaCache();
    f.h.b.a.d.e0.a(instance, "Cannot return null from a non-@Nullable component method");
    return instance;
  }
}
