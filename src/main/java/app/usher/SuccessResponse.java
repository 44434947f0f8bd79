package app.usher;

/**
 * Base for responses that carry a single is_success flag.
 */
public abstract class SuccessResponse {
    @f.h.e.e0.c_2("is_success")
    public abstract boolean isSuccess();
}
