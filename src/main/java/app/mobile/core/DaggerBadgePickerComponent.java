package app.mobile.core;

import app.usher.di.AppComponent;

import com.ralrerix.usher.BadgePickerActivity;
import com.ralrerix.usher.BadgePickerPresenter;

/**
 * The badge picker's component: its view is the activity the holder wraps; the rest comes from
 * the app component.
 */
public class DaggerBadgePickerComponent {
    public final AppComponent appComponent;
    public final javax.inject.Provider<BadgePickerPresenter.BadgePickerView> viewProvider;

    public DaggerBadgePickerComponent(BadgePickerActivity.ActivityHolder holder, AppComponent appComponent) {
        this.appComponent = appComponent;
        this.viewProvider = dagger.internal.DoubleCheck.provider(() -> holder.activity);
    }

    public BadgeRepository badgeRepository() {
        return new BadgeRepository(appComponent.stateHolder.get(), appComponent.scheduler.get(), appComponent.createConfigProvider(), appComponent.createUrlRouter(),
                appComponent.blockingStore.get(), appComponent.serverUrlFunction.get(), appComponent.clientIdentity.get(), appComponent.sessionCallbacks.get(), appComponent.httpClient.get(), appComponent.settingsStore.get());
    }

    public EntityMapper entityMapper() {
        return new EntityMapper(appComponent.stateHolder.get(), appComponent.scheduler.get(), appComponent.getDeviceLoader(), appComponent.createSortedItemLoader());
    }

    public RemoteDataSource remoteDataSource() {
        return new RemoteDataSource(appComponent.statusStore.get(), appComponent.beaconClient.get());
    }
}
