package app.usher;

public abstract class ApiResponse {
    /**
     * Shared, non-final instance with its list null; reassigning it affects every user.
     */
    public static InboxDto EMPTY = new InboxDto(null);

    public static Builder builder() {
        return new app.usher.core.InboxDtoImpl.Builder();
    }

    public abstract static class Builder {
    }
}
