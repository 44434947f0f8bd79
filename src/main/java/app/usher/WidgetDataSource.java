package app.usher;

/**
 * The use-key step with its badge conditions, under the name the single-key widget's presenter
 * takes it by.
 */
public class WidgetDataSource extends ConditionalFetchTask {
    public WidgetDataSource(TaskExecutor taskExecutor, ConfigMarker5 postExecutionThread, ZeroCountChecker featureGate,
                            KeySyncUseCase pushTokenRepository) {
        super(taskExecutor, postExecutionThread, featureGate, pushTokenRepository);
    }
}
