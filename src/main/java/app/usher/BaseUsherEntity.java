/*
 * Abstract base with no state or behavior; it declares nothing beyond its constructor.
 */
package app.usher;

public abstract class BaseUsherEntity {

  public BaseUsherEntity() {
  }
}
