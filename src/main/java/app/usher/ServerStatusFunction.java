/*
 * Shared RxJava function that reads a BadgeSnapshot's telemetryConditions; any other input type
 * throws ClassCastException.
 */
package app.usher;

public final class ServerStatusFunction implements io.reactivex.functions.Function {
  public static final ServerStatusFunction INSTANCE = new ServerStatusFunction();

  @Override
  public final Object apply(Object badge) {
    return ((BadgeSnapshot) badge).telemetryConditions;
  }

  private ServerStatusFunction() { }
}
