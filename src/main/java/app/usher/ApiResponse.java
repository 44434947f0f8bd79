package app.usher;

public abstract class ApiResponse {
    /**
     * Shared, non-final instance with both fields null; reassigning it affects every user.
     */
    public static ApiResponse EMPTY = new ApiResponseImpl(null, null);

    public static Builder builder() {
        return new ApiResponseImpl.Builder();
    }

    public abstract static class Builder {
    }
}
