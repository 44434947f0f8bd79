/*
 * Use case whose completable turns the current request into Gson JSON and writes it into the
 * marker's storage under a key derived from index.
 */
package app.usher;

public class DeviceSyncTask2 extends CompletableUseCase {

    public Marker3 marker;
    public RequestConfig request;
    public int index;

    public DeviceSyncTask2(TaskExecutor taskExecutor,
                           SchedulerHolder schedulerHolder,
                           Marker3 marker
    ){
        super(taskExecutor, schedulerHolder);
        this.marker = marker;
    }

    @Override
    public io.reactivex.Completable buildCompletable() {
        // fromAction defers the write until subscription, so request and index must be set before
        // then.
        return io.reactivex.Completable.fromAction(this::executeRequest);
    }

    public final void executeRequest(){
        // Stores the serialized request under the key for this index
        StoredConfigSource markerImpl = (StoredConfigSource) this.marker;
        // The cast throws ClassCastException unless the marker is a StoredConfigSource.
        markerImpl.storage.put(markerImpl.keyFor(this.index), markerImpl.gson.toJson(this.request, RequestConfig.class));
    }
}
