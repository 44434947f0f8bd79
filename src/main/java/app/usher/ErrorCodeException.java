package app.usher;

public class ErrorCodeException extends RuntimeException {

  /**
   * Every constructor requires a code, kept next to the optional message or cause.
   */
  public final int code;

  public ErrorCodeException(int code) {
    this.code = code;
  }

  public ErrorCodeException(int code, String message) {
    super(message);
    this.code = code;
  }

  public ErrorCodeException(int code, Throwable rootCause) {
    super(rootCause);
    this.code = code;
  }

}
