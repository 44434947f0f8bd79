/*
 * Completable use case that saves the permissionRequired flag as the string "true" or "false"
 * under a fixed key in the AppPreferences secure store.
 */
package app.usher;

public class PermissionUploadTask extends CompletableUseCase {
    public boolean permissionRequired;
    public TaggedMarker store;

    public void savePermissionSetting() {
        ((AppPreferences) this.store).secureStore.put("key_require_permission_on_upload_scanner_data", String.valueOf(this.permissionRequired));
    }

    @Override
    public io.reactivex.Completable buildCompletable() {
        // fromAction puts off the write until subscription, so permissionRequired is read then.
        return io.reactivex.Completable.fromAction(this::savePermissionSetting);
    }

    public PermissionUploadTask(TaskExecutor executor, PostExecutionThread postExecutionThread, TaggedMarker store) {
        super(executor, postExecutionThread);
        this.store = store;
    }
}
