package app.usher;

/**
 * Converts any Throwable into an ErrorCodeException through its single method, mapError.
 */
public interface ErrorMapper {
    ErrorCodeException mapError(Throwable error);
}
