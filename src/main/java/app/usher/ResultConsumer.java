package app.usher;

public final class ResultConsumer implements i.c.h0.f_2 {
  private final LocationStream presenter;

  public ResultConsumer(LocationStream stream) {
    presenter = stream;
  }

  @Override
  public final void a(Object obj) {
    LocationStream stream = presenter;
    EnrollmentState state = (EnrollmentState) obj;
    stream.subject.b(state);
  }
}
