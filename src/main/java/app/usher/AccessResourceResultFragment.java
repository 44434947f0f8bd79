/*
 * Shows the outcome of an access attempt on a resource. injectDependencies builds the presenter
 * from this fragment and a model taken from the app-wide component. setupView binds the icon and
 * text views from the layout. showResult reads the resource name and grant flag from mListener,
 * updates those views and reports the outcome to AccessResultHelper. The calls must come in order:
 * injectDependencies before getPresenter, setupView before showResult, and mListener must be
 * assigned before showResult or dismiss runs.
 */
package app.usher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.ui.BasePresenterFragment;
import app.usher.resources.R;
import app.usher.util.AccessResultHelper;

import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.ShowScannerResultPresenter;
import com.ralrerix.usher.Usher;
import app.usher.di.AppComponent;

public class AccessResourceResultFragment extends BasePresenterFragment
        implements ShowScannerResultPresenter.ScannerResultView {

    /**
     * Assigned from outside the fragment; never null-checked here, so showResult and dismiss fail
     * if it is unset.
     */
    public AccessResourceResultListener mListener;
    public ShowScannerResultPresenter mPresenter;

    public ImageView mIvResultIcon;
    public TextView mTvResourceName;
    public TextView mTvResult;

    public AccessResourceResultFragment() {
    }

    @Override
    public void injectDependencies() {
        // Build the presenter from this fragment's view and the app component
        PresenterBuilder presenterBuilder = new PresenterBuilder(this);
        // Fails fast with a NullPointerException if the application component singleton has not
        // been created yet.
        AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        // Both builder inputs are verified non-null before anything is resolved from them.
        dagger.internal.Preconditions.checkBuilderRequirement(presenterBuilder, PresenterBuilder.class);
        dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        // DoubleCheck caches what the factory supplies, and the cast narrows it to the view type
        // the presenter constructor takes.
        ShowScannerResultPresenter.ScannerResultView view =
                (ShowScannerResultPresenter.ScannerResultView) dagger.internal.DoubleCheck.provider(new ScannerResultViewFactory(presenterBuilder)).get();
        IntervalTimerSource model = appComponent.getScannerResultModel();
        // A null model throws here with the given message instead of reaching the presenter.
        dagger.internal.Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable component method");
        mPresenter = new ShowScannerResultPresenter(view, model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_access_resource_result;
    }

    @Override
    public void setupView(final View v) {
        mIvResultIcon = (ImageView) v.findViewById(R.id.iv_access_resource_result);
        mTvResourceName = (TextView) v.findViewById(R.id.tv_access_resource_name);
        mTvResult = (TextView) v.findViewById(R.id.tv_access_resource_result);
    }

    @Override
    public BasePresenter getPresenter() {
        // Stays null until injectDependencies has run.
        return mPresenter;
    }

    @Override
    public void showResult() {
        final String resourceName = mListener.getResourceName();
        final boolean accessGranted = mListener.isAccessGranted();
        // Show access granted or denied icon and text based on result
        mIvResultIcon.setImageResource(
                accessGranted ? R.drawable.icon_unlock : R.drawable.icon_lock);
        mTvResult.setText(accessGranted ? R.string.access_granted : R.string.access_denied);

        // With a null name the name view keeps whatever text it already had.
        if (resourceName != null) {
            mTvResourceName.setText(resourceName);
        }
        // Runs after the views are updated, passing the hosting activity and the same grant flag.
        AccessResultHelper.onAccessResult(getActivity(), accessGranted);
    }

    /**
     * Dismiss the fragment
     */
    @Override
    public void dismiss() {
        mListener.dismiss();
    }

    /**
     * Carries the fragment reference into the view factory.
     */
    public static class PresenterBuilder {
        public final AccessResourceResultFragment fragment;

        public PresenterBuilder(AccessResourceResultFragment fragment) {
            this.fragment = fragment;
        }
    }

    // Interface that contains the methods that are implemented by the listener of this fragment
    public interface AccessResourceResultListener {
        /**
         * Dismisses the result screen
         */
        void dismiss();

        /**
         * Indicates if access to resource was granted
         */
        boolean isAccessGranted();

        /**
         * Returns the name of the resource that was accessed
         */
        String getResourceName();
    }
}
