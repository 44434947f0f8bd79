/*
 * Gives RxJava code the Android main-thread scheduler through mainThread, under several interface
 * types.
 */
package app.usher;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.usher.core.RequestHandler;

public class MainSchedulerProvider implements SchedulerHolder, RequestHandler, AccountRepository, ConfigMarker {
	public Scheduler mainThread() {
		return AndroidSchedulers.mainThread();
	}
}
