package app.usher;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.ViewIds;
import app.usher.presenter.LayoutBaseFragment;

import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.ManagePasscodePresenter;
import com.ralrerix.usher.Usher;
import com.ralrerix.usher.feature.passcode.PasscodeValidationActivity;
import app.usher.di.AppComponent;

public class ManagePasscodeFragment extends LayoutBaseFragment implements ManagePasscodePresenter.ManagePasscodeView,
        SwipeRefreshLayout.OnRefreshListener {

    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public Button changePasscodeButton;
    public View noBadgeView;
    public View loadingView;
    public com.xwray.groupie.GroupAdapter adapter;
    /**
     * Chooses the mode passed to PasscodeValidationActivity: 3 when true, 1 otherwise.
     */
    public boolean passcodeRequired = false;

    public ManagePasscodePresenter presenter;

    /**
     * Returns what setupComponent assigned, so it is null if called before setupComponent.
     */
    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void setupComponent() {
        ManagePasscodeFragment.FragmentHolder holder = new ManagePasscodeFragment.FragmentHolder(this);
        // The app-wide component must already exist. If it is null, this throws
        // NullPointerException before any wiring happens.
        AppComponent component = Usher.SingletonHolder.INSTANCE.component;
        if (component == null) {
            throw new NullPointerException();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(holder, ManagePasscodeFragment.FragmentHolder.class);
        dagger.internal.Preconditions.checkBuilderRequirement(component, AppComponent.class);
        ManagePasscodePresenter.ManagePasscodeView view =
                (ManagePasscodePresenter.ManagePasscodeView) dagger.internal.DoubleCheck.provider(new ModuleProvider(holder)).get();
        AppComponent appComponent = component;
        TaskExecutor taskExecutor = appComponent.taskExecutorProvider.get();
        SchedulerHolder schedulerHolder = appComponent.schedulerHolderProvider.get();
        PasscodeSettings passcodeSettings = appComponent.passcodeSettingsProvider.get();
        // The loader combines the executor, scheduler and passcode settings from the component's
        // providers with the component's badge picker repository.
        BadgePickerRepository badgePickerRepository = appComponent.badgePickerRepository();
        ManagePasscodeLoader loader = new ManagePasscodeLoader(taskExecutor, schedulerHolder, passcodeSettings, badgePickerRepository);
        dagger.internal.Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable component method");
        // Assigned last, and createPresenter and onRefresh depend on it being set.
        presenter = new ManagePasscodePresenter(view, loader);
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.fragment_manage_passcode;
    }

    @Override
    public void hideProgress() {
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // 1 is the vertical orientation
        androidx.recyclerview.widget.DividerItemDecoration dividerItemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(recyclerView.getContext(), 1);
        dividerItemDecoration.setDrawable(getResources().getDrawable(DrawableRes.item_divider));

        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new com.xwray.groupie.GroupAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindViews(View view) {
        swipeRefresh = view.findViewById(ViewIds.swipe_refresh_layout);
        recyclerView = view.findViewById(ViewIds.rv_badges);
        noBadgeView = view.findViewById(ViewIds.ll_no_badge_require_passcode);
        loadingView = view.findViewById(ViewIds.fl_loading);
        changePasscodeButton = view.findViewById(ViewIds.btn_change_app_passcode);
        changePasscodeButton.setOnClickListener(this::onChangePasscodeClick);
    }

    @Override
    public void onRefresh() {
        presenter.refreshPasscodes();
    }

    public final void onChangePasscodeClick(View view) {
        // Both mode values and Integer.MIN_VALUE are passed through unchanged.
        int mode = passcodeRequired ? 3 : 1;
        startActivity(PasscodeValidationActivity.createIntent(getActivity(), mode, Integer.MIN_VALUE), null);
    }

    /**
     * Wraps this fragment so that ManagePasscodeViewFactory can reach it.
     */
    public static class FragmentHolder {
        public final ManagePasscodeFragment fragment;

        public FragmentHolder(final ManagePasscodeFragment fragment) {
            this.fragment = fragment;
        }
    }
}
