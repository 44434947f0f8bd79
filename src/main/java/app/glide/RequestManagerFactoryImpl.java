/*
 * Gives Glide's request manager retriever a factory that builds AppRequestManager objects, so each
 * request manager Glide creates is of that type.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import app.imaging.AppRequestManager;

public final class RequestManagerFactoryImpl implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(
            Glide glide,
            Lifecycle lifecycle,
            RequestManagerTreeNode treeNode,
            Context context) {
        // All four arguments pass through unchanged, and the factory keeps no state between calls.
        return new AppRequestManager(glide, lifecycle, treeNode, context);
    }

}
