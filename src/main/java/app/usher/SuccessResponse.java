package app.usher;

/**
 * Declares one abstract accessor for a success flag, annotated with the JSON key "is_success".
 */
public abstract class SuccessResponse {
    @com.google.gson.annotations.SerializedName("is_success")
    public abstract boolean isSuccess();
}
