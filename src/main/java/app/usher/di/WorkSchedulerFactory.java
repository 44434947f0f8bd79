package app.usher.di;

import app.usher.MainSchedulerProvider;
import app.usher.SchedulerHolder;

import dagger.internal.Factory;

/**
 * Provides the main-thread scheduler that every task built by AppComponent posts its results on.
 */
public enum WorkSchedulerFactory implements Factory<SchedulerHolder> {
	INSTANCE;

	@Override
	public SchedulerHolder get() {
		return new MainSchedulerProvider();
	}
}
