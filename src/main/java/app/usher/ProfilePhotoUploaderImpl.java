/*
 * Uploads a badge's profile photo as multipart form data. The file at imagePath becomes part
 * "image" with file name "Profile Photo", and a text/plain body holding "image" goes with it. Both
 * are sent through uploadOrgBadgeImage on a BadgeApi taken from the provider on each call, with
 * badgeId passed in two argument positions.
 */
package app.usher;

import io.reactivex.Completable;
import java.io.File;
import javax.inject.Provider;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfilePhotoUploaderImpl implements ActionMarker {
    public final Provider<BadgeApi> apiProvider;

    public Completable uploadProfilePhoto(int badgeId, String imagePath) {
        RequestBody mediaBody = RequestBody.create(MediaType.parse("image/*"), new File(imagePath));
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", "Profile Photo", mediaBody);
        RequestBody imageBody = RequestBody.create(MediaType.parse("text/plain"), "image");
        return apiProvider.get().uploadOrgBadgeImage(badgeId, imagePart, imageBody, badgeId);
    }

    public ProfilePhotoUploaderImpl(Provider<BadgeApi> apiProvider) {
        this.apiProvider = apiProvider;
    }
}
