/*
 * Emits a DefaultInstanceHolder signal whenever one of three sources fires while GPS is reported
 * enabled, with each signal delayed by one second.
 */
package app.usher;

import java.util.concurrent.TimeUnit;

public class StatusInteractor extends ErrorHandlingUseCase<DefaultInstanceHolder> {
	
	public final ScanCache scanCache;
	public final DataSource dataSource;
	public final PushCallback pushCallback;
	public final BeaconClient beaconClient;
	
	public StatusInteractor(
			TaskExecutor executor,
			SchedulerHolder postExecThread,
			ScanCache scanCache,
			PushCallback pushCallback,
			DataSource dataSource,
			BeaconClient beaconClient
	) {
		super(executor, postExecThread);
		this.scanCache = scanCache;
		this.dataSource = dataSource;
		this.pushCallback = pushCallback;
		this.beaconClient = beaconClient;
	}
	
	@Override
	public io.reactivex.Observable<DefaultInstanceHolder> buildSource() {
		// Each true GPS status restarts the merged sources through switchMap, and false values are
		// dropped without stopping the current merge. The token stream emits only when the value
		// that ServerUrlFunction maps it to changes.
		return ((LocationStateMonitor) scanCache).observeGpsStatus()
													.filter(enabled -> enabled)
													.switchMap((flag) ->
																 io.reactivex.Observable.merge(
																		 ((LocationStream) pushCallback).subject
																.map(state -> DefaultInstanceHolder.INSTANCE),
																		 ((BadgeListCache) beaconClient).updates
																.map(auth -> DefaultInstanceHolder.INSTANCE),
																		 ((ServerTokenRepository) dataSource).tokenSubject
																.map(ServerUrlFunction.INSTANCE)
																.distinctUntilChanged()
																.map(UnitMapper2.INSTANCE)
																 ).delay(1L, TimeUnit.SECONDS)
													);
	}
	
}
