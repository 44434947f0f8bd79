/*
 * Reports, as a Single, whether the current server token matches the configured feature name,
 * running on the executor and thread given to the base class.
 */
package app.usher;

public class FeatureFlagCheck extends RetryableObservable<Boolean>
{
    public final String featureName;
    public final SettingsRepository settings;

    public FeatureFlagCheck(final TaskExecutor executor,
                            final PostExecutionThread channel,
                            final String featureName,
                            final SettingsRepository settings)
    {
        super(executor, channel);
        this.featureName = featureName;
        this.settings = settings;
    }

    @Override
    public io.reactivex.Single<Boolean> createObservable()
    {
        // fromCallable defers isEnabled until subscription, so each subscriber reads the token
        // current at that time.
        return io.reactivex.Single.fromCallable(this::isEnabled);
    }

    public final boolean isEnabled()
    {
        // settings must be a ServerTokenRepository, or this cast throws ClassCastException.
        return ((ServerTokenRepository) settings).getCurrentToken().matches(featureName);
    }
}
