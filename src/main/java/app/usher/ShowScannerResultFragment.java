/*
 * Shows a scan result screen driven by ShowScannerResultPresenter. injectDependencies builds the
 * presenter by hand from the app-wide component. setupView binds the icon and text views from the
 * inflated layout. showResult, part of the ScannerResultView contract, fills those views with the
 * cross icon and the invalid text. Closing goes through dialogHost, which whoever hosts the
 * fragment supplies.
 */
package app.usher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.usher.resources.R;
import app.base.ui.BasePresenterFragment;
import app.usher.util.FragmentUtils;
import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.ShowScannerResultPresenter;
import com.ralrerix.usher.Usher;
import app.usher.di.AppComponent;

public class ShowScannerResultFragment extends BasePresenterFragment implements ShowScannerResultPresenter.ScannerResultView {

    /**
     * Nothing in this class assigns this field, so the host must set it before dismiss runs, or
     * dismiss throws NullPointerException.
     */
    public ResultDialogHost dialogHost;
    public ImageView resultIcon;
    public TextView resultText;

    public ShowScannerResultPresenter presenter;

    @Override
    public void injectDependencies() {
        ShowScannerResultFragment.FragmentHost host = new ShowScannerResultFragment.FragmentHost(this);
        // Throws NullPointerException if the app-wide component has not been created yet.
        AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
        if (appComponent == null) throw new NullPointerException();
        dagger.internal.Preconditions.checkBuilderRequirement(host, ShowScannerResultFragment.FragmentHost.class);
        dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        // The view comes from ShowScannerResultFragmentFactory wrapped in a DoubleCheck provider.
        // It is fetched once here and handed to the presenter along with the session cleaner.
        ShowScannerResultPresenter.ScannerResultView view =
                (ShowScannerResultPresenter.ScannerResultView) dagger.internal.DoubleCheck.provider(new ShowScannerResultFragmentFactory(host)).get();
        IntervalTimerSource sessionCleaner = appComponent.createSessionCleaner();
        dagger.internal.Preconditions.checkNotNull(sessionCleaner, "Cannot return null from a non-@Nullable component method");
        presenter = new ShowScannerResultPresenter(view, sessionCleaner);
    }

    public static class FragmentHost {

        public final ShowScannerResultFragment fragment;

        public FragmentHost(ShowScannerResultFragment fragment) {
            this.fragment = fragment;
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_access_resource_result;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupView(View rootView) {
        resultIcon = (ImageView) rootView.findViewById(R.id.iv_access_resource_result);
        resultText = (TextView) rootView.findViewById(R.id.tv_access_resource_result);
    }

    @Override
    public void showResult() {
        // setupView must run first, because resultIcon and resultText stay null until then.
        resultIcon.setImageResource(R.drawable.icon_x);
        resultText.setText(R.string.invalid);
        FragmentUtils.configure(getActivity(), false);
    }

    @Override
    public void dismiss() {
        dialogHost.dismiss();
    }

    public interface ResultDialogHost {
        void dismiss();
    }
}
