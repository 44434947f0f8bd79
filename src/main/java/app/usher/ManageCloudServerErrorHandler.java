/*
 * Failure listener for a Play services Task that always closes the cloud server instance screen,
 * choosing how from the network state: with a network the activity just finishes, and without one
 * it uses its no-network exit. The exception itself is neither inspected nor logged.
 */
package app.usher;

import com.ralrerix.usher.ManageCloudServerInstanceActivity;

public final class ManageCloudServerErrorHandler implements com.google.android.gms.tasks.OnFailureListener {
    private final ManageCloudServerInstanceActivity activity;


    public ManageCloudServerErrorHandler(ManageCloudServerInstanceActivity manageCloudServerInstanceActivity) {
        this.activity = manageCloudServerInstanceActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        ManageCloudServerInstanceActivity manageCloudServerInstanceActivity = this.activity;
        if (manageCloudServerInstanceActivity.isNetworkAvailable()) {
            manageCloudServerInstanceActivity.finish();
        } else {
            manageCloudServerInstanceActivity.finishWithNoNetwork();
        }
    }
}
