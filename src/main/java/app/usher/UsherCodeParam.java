/*
 * Abstract parameter type whose one contract is an int usher code duration.
 */
package app.usher;

public abstract class UsherCodeParam {

  public abstract int getUsherCodeDuration();
}
