/*
 * Writes each accepted value into the target's lastLocation, cast to Pair2, so a value of any
 * other type throws ClassCastException.
 */
package app.usher;

public final class AssignResultConsumer implements io.reactivex.functions.Consumer {
  private final LocationProvider3 target;

  public AssignResultConsumer(LocationProvider3 target) {
    this.target = target;
  }

  @Override
  public final void accept(Object result) {
    this.target.lastLocation = (Pair2) result;
  }
}
