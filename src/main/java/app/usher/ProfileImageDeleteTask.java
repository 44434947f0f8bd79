/*
 * Uploads a profile photo and, once the upload completes, runs a blocking profile step and then
 * deletes the local image file, logging whether the delete worked. setImageParams must be called
 * before buildCompletable, which reads profileId and imagePath at the moment it is called.
 */
package app.usher;

import java.io.File;

public class ProfileImageDeleteTask extends CompletableUseCase {

    public int profileId;
    public String imagePath;

    public Callback4 logger;
    public ActionMarker dataSource;
    public SyncedKeyLoader profile;

    /**
     * Runs inside doOnComplete, so blockingAwait holds the completing thread until the profile
     * observable finishes. An exception from that step or from the file step turns the completion
     * into an error, and the file is only deleted after the profile step returns.
     */
    public final void deleteProfileImage() {
        // The profile loader is given the profile id before its observable is created.
        profile.retryCount = profileId;
        profile.createObservable().ignoreElement().blockingAwait();
        File imageFile=new File(imagePath);
        if(imageFile.exists())
        {
            boolean isDeleted=imageFile.delete();
            if(isDeleted)
            {
                logger.warning("Profile Image has been deleted");
            }
            else
            {
                logger.error("Profile Image failed to be deleted");
            }
        }
        else
        {
            logger.error("Profile Image File Not existed.");
        }
    }

    public ProfileImageDeleteTask(Callback4 logger, TaskExecutor executor,
                           ConfigMarker5 schedulerHolder,
                           ActionMarker repository, SyncedKeyLoader profile) {
        super(executor, schedulerHolder);
        this.logger = logger;
        this.dataSource = repository;
        this.profile = profile;
    }

    /**
     * The constructor as the photo upload screen calls it, with the badge reload before the photo
     * uploader.
     */
    public ProfileImageDeleteTask(Callback4 logger, TaskExecutor executor,
                           SchedulerHolder schedulerHolder,
                           SyncedKeyLoader profile, ActionMarker repository) {
        this(logger, executor, schedulerHolder, repository, profile);
    }

    public ProfileImageDeleteTask setImageParams(int id, String imagePath) {
        // An id of Integer.MIN_VALUE or a null path is refused with a RuntimeException before any
        // field changes.
        if (id == Integer.MIN_VALUE || imagePath == null) {
            throw new RuntimeException("Invalid Params");
        }
        profileId = id;
        this.imagePath=imagePath;
        return this;
    }

    @Override
    public io.reactivex.Completable buildCompletable() {


        return ((ProfilePhotoUploaderImpl) dataSource).uploadProfilePhoto(profileId, imagePath).doOnComplete(this::deleteProfileImage);
    }
}
