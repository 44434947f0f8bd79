package app.usher.core;

import app.usher.ActivityProvider2;

import com.ralrerix.usher.ManageCloudServerInstanceActivity;

import dagger.internal.Factory;

/**
 * The cloud-server screen's view: the activity its module holds, as ActivityProvider2 provides it.
 */
public final class ActivityViewFactory implements Factory<ManageCloudServerInstanceActivity> {
    public final ActivityProvider2 delegate;

    public ActivityViewFactory(ManageCloudServerInstanceActivity.ActivityModule module) {
        this.delegate = new ActivityProvider2(module);
    }

    @Override
    public ManageCloudServerInstanceActivity get() {
        return delegate.get();
    }
}
