/*
 * Rx consumer that pushes each received enrollment state into the location stream's subject.
 */
package app.usher;

public final class ResultConsumer implements io.reactivex.functions.Consumer {
  private final LocationStream presenter;

  public ResultConsumer(LocationStream stream) {
    presenter = stream;
  }

  @Override
  public final void accept(Object obj) {
    LocationStream stream = presenter;
    // A value that is not an EnrollmentState throws ClassCastException.
    EnrollmentState state = (EnrollmentState) obj;
    stream.subject.onNext(state);
  }
}
