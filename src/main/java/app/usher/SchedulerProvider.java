package app.usher;

/**
 * The main-thread scheduler provider under the name the report screen gives it when it builds its
 * log loader. It keeps no state, so each one schedules on the same main thread.
 */
public class SchedulerProvider extends MainSchedulerProvider {
}
