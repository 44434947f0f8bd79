package app.usher;

/**
 * The NTP time store as its holders keep it. It declares no methods: holders cast it to
 * {@link TrueTimeClock}.
 */
public interface Settings2 {
}
