package app.usher;

public class ScanResultLoader extends BaseLoader<Pair2<EnrollmentState, String>> {
    public final PageLoader dataSource;
    public final MaskedPhonePresenter nameResolver;
    /**
     * Must be set before each buildSingle, because it is copied into the shared PageLoader at
     * build time.
     */
    public int pageIndex;

    public ScanResultLoader(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, PageLoader dataSource, MaskedPhonePresenter nameResolver) {
        super(taskExecutor, schedulerHolder);
        this.dataSource = dataSource;
        this.nameResolver = nameResolver;
    }

    @Override
    public io.reactivex.Single<Pair2<EnrollmentState, String>> createObservable() {
        PageLoader dataSource = this.dataSource;
        // This changes the PageLoader it was given, so other users of that instance see this page
        // index.
        dataSource.setPageIndex(pageIndex);
        return dataSource.createObservable()
                .map(this::resolveName);
    }

    public final Pair2<EnrollmentState, String> resolveName(EnrollmentState enrollment) {
        BadgeSnapshot snapshot = (BadgeSnapshot) enrollment;
        String userName;
        // Without an enrolled phone number, orgName is used as-is. Otherwise orgName overwrites
        // the shared nameResolver's phoneNumber, and its result is used.
        if (!((BadgeStatusEntity) snapshot.badgeStatus).phoneNumberEnrolled) {
            userName = ((AbstractUserCredentials) snapshot.badgeUi).orgName;
        } else {
            MaskedPhonePresenter nameResolver = this.nameResolver;
            nameResolver.phoneNumber = ((AbstractUserCredentials) snapshot.badgeUi).orgName;
            userName = nameResolver.createObservable().blockingGet();
        }

        return new Pair2<>(enrollment, userName);
    }
}
