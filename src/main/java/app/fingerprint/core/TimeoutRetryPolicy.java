package app.fingerprint.core;

public final class TimeoutRetryPolicy implements RetryPolicy {

    public final int maxRetries;
    public int attempts;

    public TimeoutRetryPolicy(int maxRetries) {
        this.maxRetries = maxRetries;
        attempts = 0;
    }

    // Timeouts are retried up to maxRetries times; any other error is always retried.
    public boolean shouldRetry(FingerprintErrorCode errorCode, int attempts) {
        // Only the field counter advances, and only on TIMEOUT: with maxRetries 2, the third
        // timeout returns false.
        return errorCode != FingerprintErrorCode.TIMEOUT || this.attempts++ < this.maxRetries;
    }
}
