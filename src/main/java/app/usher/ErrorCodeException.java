package app.usher;

public class ErrorCodeException extends RuntimeException {

  /**
   * Every constructor requires a code, kept next to the optional message or cause.
   */
  public final int code;

  /**
   * code under the name the org detail loader reads it by.
   */
  public final int errorCode;

  public ErrorCodeException(int code) {
    this.code = code;
    this.errorCode = code;
  }

  public ErrorCodeException(int code, String message) {
    super(message);
    this.code = code;
    this.errorCode = code;
  }

  public ErrorCodeException(int code, Throwable rootCause) {
    super(rootCause);
    this.code = code;
    this.errorCode = code;
  }

}
