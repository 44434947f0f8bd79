/*
 * Loads every organization that matches orgId. The repository list is read lazily on subscription,
 * and each entry is mapped to an integer by NameExtractor. Each integer is loaded as a page from
 * orgDataSource, and the results are gathered into one list. flatMap runs the page loads
 * concurrently, so list order follows completion. An empty repository list gives an empty result.
 */
package app.usher;

import io.reactivex.Single;

import java.util.List;

public class OrgListTask extends RetryableObservable<List<EnrollmentState>> {
    public PageLoader orgDataSource;
    public DeviceFilter orgRepository;
    public int orgId;

    public OrgListTask(TaskExecutor executor, ConfigMarker5 configMarker,
                       DeviceFilter orgRepository,
                       PageLoader orgDataSource) {
        super(executor, configMarker);
        this.orgDataSource = orgDataSource;
        this.orgRepository = orgRepository;
    }

    public OrgListTask setOrgId(int orgId) {
        // Only Integer.MIN_VALUE is rejected; zero and other negative values are accepted.
        if (orgId == Integer.MIN_VALUE) {
            throw new RuntimeException("Invalid Org Id");
        }
        this.orgId = orgId;
        return this;
    }

    public final List<DefaultSettings> loadOrgsFromRepo() {
        return orgRepository.filterById(orgId);
    }

    public final io.reactivex.ObservableSource<EnrollmentState> loadOrganization(Integer integer) {
        // The shared data source is set to this page just before its Single is created.
        orgDataSource.page(integer.intValue());
        return orgDataSource.createObservable().toObservable();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Single<List<EnrollmentState>> createObservable() {
        return Single.fromCallable(this::loadOrgsFromRepo).flattenAsObservable(ToListFunction2.instance)
                .map(NameExtractor.INSTANCE)
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<Integer, io.reactivex.ObservableSource<EnrollmentState>>) this::loadOrganization)
                .toList();
    }

}
