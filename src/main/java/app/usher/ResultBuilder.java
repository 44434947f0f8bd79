/*
 * Turns one badge's outcome into a LegalConsentEntity: the document links from the org UI text,
 * and whether the terms of use and privacy policy still need acknowledging.
 */
package app.usher;

public class ResultBuilder extends RetryableObservable<LegalConsentEntity> {

    public int badgeId;
    public ItemOutcomeUseCase loaderState;

    public ResultBuilder(TaskExecutor taskExecutor, ConfigMarker5 configMarker, ItemOutcomeUseCase loaderState) {
        super(taskExecutor, configMarker);
        this.loaderState = loaderState;
    }

    @Override
    public io.reactivex.Single<LegalConsentEntity> createObservable() {

        // badgeId doubles as the use case index, and forceRefresh is always reset to false, so a
        // previous caller's refresh flag is not reused.
        loaderState.index = badgeId;
        loaderState.forceRefresh = false;

        return loaderState.createObservable().map(this::buildResult);
    }

    public final LegalConsentEntity buildResult(Outcome outcome) {

        LocationConfig orgUi = ((BadgeSnapshot) ((BadgeModel2) outcome).badgeEntity).orgUi;

        BaseUsherRecord badgeStatus = ((BadgeSnapshot) ((BadgeModel2) outcome).badgeEntity).badgeStatus;

        GeoUtils orgEntity = ((BadgeSnapshot) ((BadgeModel2) outcome).badgeEntity).orgConfig;

        // a document counts as resolved when it is not required or already acknowledged
        Boolean termOfUseResolved = !((OrgConfigData) orgEntity).termOfUseRequired || ((BadgeStatusData) badgeStatus).termOfUseAcknowledged;

        // Example: a privacy policy that is required and not yet acknowledged gives false; one
        // that is not required gives true either way.
        Boolean privacyPolicyResolved = !((OrgConfigData) orgEntity).privacyPolicyRequired || ((BadgeStatusData) badgeStatus).privacyPolicyAcknowledged;

        // The privacy policy link comes from tenthText and the terms-of-use link from ninthText.
        return LegalConsentEntity.builder()
                .badgeId(badgeId)
                .privacyPolicyLink(((LocationConfigData) orgUi).tenthText)
                .termOfUseLink(((LocationConfigData) orgUi).ninthText)
                .termOfUseResolved(termOfUseResolved)
                .privacyPolicyResolved(privacyPolicyResolved)
                .build();

    }
}
