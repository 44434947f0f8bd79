package app.usher.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutBaseFragment extends PresenterFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot makes inflate return the layout root, not the container,
        // and leaves adding it to the caller.
        View parentView = inflater.inflate(getLayoutResId(), container, false);
        bindViews(parentView);
        return parentView;
    }

    public abstract int getLayoutResId();

    /**
     * Called with the freshly inflated layout so subclasses can bind their views.
     * @param parentView the parent view
     */
    public abstract void bindViews(View parentView);
}
