/*
 * Builds the badge picker's repository from the app component. The presenter view provider is
 * built once, from the activity holder, when this object is constructed. The repository and its
 * dependencies are built anew on every call by pulling the task executor, scheduler holder, page
 * loader, data source and beacon client from the app component.
 */
package app.usher;

import com.ralrerix.usher.BadgePickerActivity;
import com.ralrerix.usher.BadgePickerPresenter;

public final class BadgePickerComponent implements BadgePickerActivity.Host {
    public final AppComponentHolder appComponent;
    public j.a.a<BadgePickerPresenter.BadgePickerView> presenterViewProvider;

    public BadgePickerComponent(BadgePickerActivity.ActivityHolder activityHolder, AppComponentHolder appComponent) {
        this.appComponent = appComponent;
        // Only this view provider is kept; nothing else created here is cached between calls.
        presenterViewProvider = g.b.a.a(new ModuleProvider(activityHolder));
    }

    public final BadgePickerRepository associatedLoaderProvider() {
        // appComponent must be an AppComponentImpl, or every cast in this class throws
        // ClassCastException.
        TaskExecutor taskExecutor = ((AppComponentImpl) appComponent).taskExecutor();
        f.h.b.a.d.e0.a(taskExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder schedulerHolder = ((AppComponentImpl) appComponent).schedulerHolder();
        f.h.b.a.d.e0.a(schedulerHolder, "Cannot return null from a non-@Nullable component method");
        PageLoader pageLoader = ((AppComponentImpl) appComponent).pageLoader();
        f.h.b.a.d.e0.a(pageLoader, "Cannot return null from a non-@Nullable component method");
        // The data source and beacon client come through interactorDependencies, so both
        // repository parts are taken from the same app component.
        BadgePickerInteractorDependencies dependencies = interactorDependencies();
        return new BadgePickerRepository(taskExecutor, schedulerHolder, pageLoader, dependencies);
    }

    public final BadgePickerInteractorDependencies interactorDependencies() {
        DataSource dataSource = ((AppComponentImpl) appComponent).dataSource();
        f.h.b.a.d.e0.a(dataSource, "Cannot return null from a non-@Nullable component method");
        BeaconClient beaconClient = ((AppComponentImpl) appComponent).beaconClient();
        f.h.b.a.d.e0.a(beaconClient, "Cannot return null from a non-@Nullable component method");
        return new BadgePickerInteractorDependencies(dataSource, beaconClient);
    }
}
