/*
 * Compares the installed version string with the server's minimum required and minimum recommended
 * versions. It reports whether an upgrade is required, recommended or not needed. Any error while
 * fetching the server metadata gives no upgrade. Version strings are parsed as up to three dotted
 * integers. Parsing falls back to a default version when the string is blank or not numeric, and
 * logs the failure in the second case.
 */
package app.usher;

public class VersionCheckUseCase extends BaseLoader<VersionCheckUseCase.UpgradeStatus> {
    public final String versionString;
    public final Tagged versionRepository;
    public final Callback4 errorReporter;

    public enum UpgradeStatus {
        UPGRADED_RECOMMEND,
        UPGRADED_REQUIRED,
        UPGRADE_NO_NEEDED;
    }

    public VersionCheckUseCase(TaskExecutor executor, SchedulerHolder provider, String versionString, Tagged versionRepository, Callback4 errorReporter) {
        super(executor, provider);
        this.versionString = versionString;
        this.versionRepository = versionRepository;
        this.errorReporter = errorReporter;
    }

    @Override
    public io.reactivex.Single<UpgradeStatus> createObservable() {
        // The repository must be a LocationRepositoryImpl; a failed fetch maps to
        // UPGRADE_NO_NEEDED and never to an error.
        return ((LocationRepositoryImpl) this.versionRepository).fetchCurrentLocation().map(this::checkUpgrade).onErrorReturnItem(UpgradeStatus.UPGRADE_NO_NEEDED);
    }

    public final UpgradeStatus checkUpgrade(SortOrder versionEntity) {
        SortOrder.SortOrderItem installedVersion = parseVersion(this.versionString);
        SortOrder.SortOrderItem requiredVersion = parseVersion(((MetaDataEntity) versionEntity).minimumSupportedVersionName);
        // The required check runs first. Installed "2.3" against a required "2.4.0" gives
        // UPGRADED_REQUIRED even if a recommended version is also higher.
        if (requiredVersion.compareTo(installedVersion) > 0) {
            return UpgradeStatus.UPGRADED_REQUIRED;
        } else {
            SortOrder.SortOrderItem recommendVersion = parseVersion(((MetaDataEntity) versionEntity).minimumRecommendedVersionName);
            return recommendVersion.compareTo(installedVersion) > 0 ? UpgradeStatus.UPGRADED_RECOMMEND : UpgradeStatus.UPGRADE_NO_NEEDED;
        }
    }

    public final SortOrder.SortOrderItem parseVersion(String version) {
        int major = 0;
        int minor = 0;
        int patch = 0;
        // A null or blank string skips parsing and gives the builder's default version.
        if (version != null && !version.trim().equals("")) {
            String[] versionItem = version.split("\\.");

            try {
                int itemCount = versionItem.length;
                if (itemCount == 1) {
                    major = Integer.valueOf(versionItem[0]);
                } else if (itemCount == 2) {
                    major = Integer.valueOf(versionItem[0]);
                    minor = Integer.valueOf(versionItem[1]);
                } else if (itemCount > 2) {
                    major = Integer.valueOf(versionItem[0]);
                    minor = Integer.valueOf(versionItem[1]);
                    patch = Integer.valueOf(versionItem[2]);
                }

                SortOrder.SortOrderItem.Builder builder = SortOrder.SortOrderItem.create();
                ((VersionEntity.Builder) builder).major = major;
                ((VersionEntity.Builder) builder).minor = minor;
                ((VersionEntity.Builder) builder).patch = patch;
                return builder.build();
            } catch (Exception e) {
                ((ThrowableLogger) this.errorReporter).logThrowable(e);
                return SortOrder.SortOrderItem.create().build();
            }
        } else {
            return SortOrder.SortOrderItem.create().build();
        }
    }
}
