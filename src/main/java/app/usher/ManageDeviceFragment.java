/*
 * Fragment that shows the user's devices in a swipe-to-refresh list and opens a device-specific
 * screen when one is tapped. bindViews must look up the views before hideProgress uses them to
 * attach the refresh listener, layout manager and Groupie adapter. setupComponent builds the
 * presenter by hand from the app-wide component. createPresenter returns that result, so it yields
 * null unless setupComponent has run first. Swipe gestures go through onRefresh to the presenter.
 */
package app.usher;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.usher.core.R;
import app.usher.core.TokenStore;
import app.usher.presenter.LayoutBaseFragment;
import app.device.list.DeviceModelAdapter;

import com.ralrerix.usher.BadgeDeletionActivity;
import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.ManageDevicePresenter;
import com.ralrerix.usher.Usher;
import com.ralrerix.usher.feature.badge.management.BadgeManagementActivity;
import app.usher.di.AppComponent;

public class ManageDeviceFragment extends LayoutBaseFragment
        implements ManageDevicePresenter.ManageDeviceView, com.xwray.groupie.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned only in setupComponent.
     */
    public ManageDevicePresenter devicePresenter;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView deviceList;
    public View loadingView;
    public View emptyBadgeView;

    /**
     * Created in hideProgress; each call replaces it with a new empty adapter and reattaches it to
     * the list.
     */
    public com.xwray.groupie.GroupAdapter adapter;

    @Override
    public void hideProgress() {
        // Both refreshLayout and deviceList come from bindViews, so calling this before bindViews
        // throws NullPointerException.
        refreshLayout.setOnRefreshListener(this);
        deviceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        deviceList.setHasFixedSize(true);
        adapter = new com.xwray.groupie.GroupAdapter<>();
        adapter.setOnItemClickListener(this);
        deviceList.setAdapter(adapter);
    }

    @Override
    public void bindViews(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        deviceList = (RecyclerView) view.findViewById(R.id.rv_devices);
        emptyBadgeView = view.findViewById(R.id.fl_empty_badge_view);
        loadingView = view.findViewById(R.id.fl_loading);
    }

    @Override
    public BasePresenter createPresenter() {
        return devicePresenter;
    }

    @Override
    public void setupComponent() {
        ManageDeviceModule module = new ManageDeviceModule(this);
        // The app-wide component must be set up before this fragment; if it is not, setup fails
        // here with NullPointerException.
        AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(module, ManageDeviceModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        ManageDevicePresenter.ManageDeviceView manageView =
                (ManageDevicePresenter.ManageDeviceView) dagger.internal.DoubleCheck.provider(new ManageDeviceViewFactory(module)).get();
        AppComponent component = appComponent;
        // Each dependency taken from the component is checked, and a null one throws
        // NullPointerException with the given message.
        RequestListener requestListener = component.getRequestListener();
        dagger.internal.Preconditions.checkNotNull(requestListener, "Cannot return null from a non-@Nullable component method");
        TaskExecutor executor = component.getStateHolder();
        dagger.internal.Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder executionThread = component.getRequestHandler();
        dagger.internal.Preconditions.checkNotNull(executionThread, "Cannot return null from a non-@Nullable component method");
        // The state holder and request handler are fetched a second time for the fetch use case.
        // These are separate calls to the component, not reuse of the locals above.
        TaskExecutor fetchExecutor = component.getStateHolder();
        dagger.internal.Preconditions.checkNotNull(fetchExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder fetchThread = component.getRequestHandler();
        dagger.internal.Preconditions.checkNotNull(fetchThread, "Cannot return null from a non-@Nullable component method");
        DeviceApi deviceApi = component.getDeviceApi();
        dagger.internal.Preconditions.checkNotNull(deviceApi, "Cannot return null from a non-@Nullable component method");
        TokenStore tokenStore = component.getTokenStore();
        dagger.internal.Preconditions.checkNotNull(tokenStore, "Cannot return null from a non-@Nullable component method");
        DeviceDataSource deviceDataSource = component.getDeviceDataSource();
        dagger.internal.Preconditions.checkNotNull(deviceDataSource, "Cannot return null from a non-@Nullable component method");
        // Wiring runs inside out. First the loader is built from the token store and the local
        // data source. Then the fetch use case is built with the API and the loader. The manage
        // use case wraps it, and finally the presenter is created.
        SortedItemLoader itemLoader = new SortedItemLoader(tokenStore, deviceDataSource);
        FetchDevicesUseCase fetchDevices = new FetchDevicesUseCase(fetchExecutor, fetchThread, deviceApi, itemLoader);
        ManageDeviceUseCase useCase = new ManageDeviceUseCase(requestListener, executor, executionThread, fetchDevices);
        devicePresenter = new ManageDevicePresenter(manageView, useCase);
    }

    @Override
    public void onRefresh() {
        devicePresenter.refreshDevices();
    }

    public void onItemClick(com.xwray.groupie.Item item, View view) {
        // Clicks on items of any other type are ignored.
        if (item instanceof DeviceModelAdapter) {
            DeviceModel deviceModel = (DeviceModel) ((DeviceModelAdapter) item).device;
            DeviceEntityData deviceEntity = (DeviceEntityData) deviceModel.deviceEntity;
            Intent intent;
            // The device this app runs on opens badge management. Any other device opens the
            // deletion screen with its UUID and name.
            if (!deviceEntity.isCurrent) {
                intent = BadgeDeletionActivity.createIntent(getActivity(),
                        deviceEntity.deviceUuid, deviceEntity.deviceName);
            } else {
                intent = BadgeManagementActivity.newIntent(getActivity());
            }
            startActivity(intent, null);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_manage_device;
    }

    /**
     * Holds the fragment for ManageDeviceViewFactory; it declares no provider methods of its own.
     */
    public static class ManageDeviceModule {
        public final ManageDeviceFragment fragment;

        public ManageDeviceModule(ManageDeviceFragment fragment) {
            this.fragment = fragment;
        }
    }
}
