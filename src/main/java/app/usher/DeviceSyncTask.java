/*
 * Reads a locally stored string for deviceId through localStore and sends it, with the id, through
 * the remote getProvisionCodeInfo call, blocking on both steps inside one Completable action.
 */
package app.usher;

import io.reactivex.Completable;

public class DeviceSyncTask extends CompletableUseCase {
    public int deviceId;
    public ItemNameTask localStore;
    public UsherMarker2 remoteApi;

    public DeviceSyncTask(TaskExecutor taskExecutor,
                          ConfigMarker5 postExecutionThread,
                          ItemNameTask localStore,
                          UsherMarker2 remoteApi) {

        super(taskExecutor, postExecutionThread);
        this.localStore = localStore;
        this.remoteApi = remoteApi;
    }

    @Override
    public Completable buildCompletable() {
        return Completable.fromAction(this::syncDevice);
    }

    // 读取本地保存的值并同步到服务器
    public final void syncDevice() {
        ItemNameTask localStore = this.localStore;
        localStore.setItemId(deviceId);
        // deviceId must be set before the action runs; blockingGet makes the remote call wait for
        // the local value.
        String appVersion = localStore.createObservable().blockingGet();
        int id = deviceId;
        ((LazyProviderHolder) remoteApi).provider.get().getProvisionCodeInfo(id, appVersion, 2, id).blockingAwait();
    }
}
