/*
 * Abstract base whose only contract is a getName method returning a String.
 */
package app.usher;

public abstract class NamedItem {
  public abstract String getName();
}
