/*
 * Saves a setting option for a server. Call withValue or setParams before running it, to fix the
 * option and the server URL, which defaults to the current token's server. For the current server
 * the option becomes the worker's orgId and persist waits for the worker's refresh; for any other
 * server persist runs at once.
 */
package app.usher;

/**
 * Summary: Save setting use case.
 */
public class SaveSettingUseCase extends CompletableUseCase
{
	public FavoriteRefreshTask worker;
	public ModelHolder   api;
	public DataSource settings;
	public int          settingValue;
	public String value;

	public SaveSettingUseCase withValue(int settingOption,String serverUrl)
	{
		// A null serverUrl picks the current server as read now, not when the completable is
		// built.
		this.value=serverUrl==null? ((ServerToken) ((PreferenceDataSource) settings).getCurrentToken()).serverUrl:serverUrl;
		this.settingValue =settingOption;
		return this;
	}

	/**
	 * The same as withValue: the setting option and the server (null for the current one).
	 */
	public SaveSettingUseCase setParams(int settingOption,String serverUrl)
	{
		return withValue(settingOption, serverUrl);
	}

	public SaveSettingUseCase(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, FavoriteRefreshTask worker, ModelHolder api, DataSource settings )
	{
		super( taskExecutor ,schedulerHolder);
		this.worker = worker;
		this.api = api;
		this.settings = settings;
	}

	@Override
	public io.reactivex.Completable buildCompletable()
	{
		// The current server is read again here, so if it changes after withValue the else branch
		// is taken.
		if( ((ServerToken) ((PreferenceDataSource) settings).getCurrentToken()).serverUrl.equals( this.value ) )
		{
			worker.orgId = settingValue;
			// persist runs only if the refresh completes; an error from the refresh skips it.
			return worker.refresh().doOnComplete( this::persist );
		}
		else
		{
			return io.reactivex.Completable.fromAction( this::persist );
		}
	}

	/**
	 * Passes the option and server URL to removeEntry on the holder's view state; a view state of
	 * another type throws ClassCastException.
	 */
	public final void persist()
	{
		((ConsumedDataRemover) api.mViewState).removeEntry( settingValue, value );
	}
}
