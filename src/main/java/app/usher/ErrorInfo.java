package app.usher;

/**
 * A country value (name, code, short name) as ErrorDetail's JSON adapter writes it.
 */
public interface ErrorInfo {
}
