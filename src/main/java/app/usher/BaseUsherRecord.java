/*
 * Abstract base holding no state, with only a public no-argument constructor.
 */
package app.usher;

public abstract class BaseUsherRecord {
  public BaseUsherRecord() {
  }
}
