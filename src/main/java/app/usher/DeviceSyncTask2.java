/*
 * Serializes the request field and saves it in the marker's storage under the key for index;
 * buildCompletable passes executeRequest to i.c.b.b.
 */
package app.usher;

public class DeviceSyncTask2 extends CompletableUseCase {

    public Marker3 marker;
    /**
     * Not set by the constructor, so these stay null and 0 until assigned.
     */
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
    public i.c.b buildCompletable() {
        return i.c.b.b(this::executeRequest);
    }

    public final void executeRequest(){
        // Stores the serialized request under the key for this index
        Marker3Impl markerImpl = (Marker3Impl) this.marker;
        markerImpl.storage.save(markerImpl.keyFor(this.index), markerImpl.serializer.serialize(this.request));
    }
}
