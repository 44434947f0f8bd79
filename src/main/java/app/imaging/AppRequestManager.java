/*
 * Makes every typed request this manager starts a GlideImageRequest, so the calls that go through
 * as() hand back the app's request class. The constructor passes its arguments unchanged to
 * RequestManager.
 */
package app.imaging;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import app.usher.GlideImageRequest;

/**
 * The request manager of Glide's generated API, written by hand: its requests are GlideImageRequests.
 */
public class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideImageRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        return new GlideImageRequest<>(glide, this, resourceClass, context);
    }
}
