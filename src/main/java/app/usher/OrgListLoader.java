/*
 * Retryable Single that loads the entries for one org through OrgListTask and resolves each one to
 * an Outcome with BadgeAccessResolver.
 */
package app.usher;

import java.util.List;

import io.reactivex.Single;

public class OrgListLoader extends RetryableObservable<List<Outcome>> {
    public BadgeAccessResolver mapper;
    public int orgId;
    public OrgListTask orgSource;

    public OrgListLoader(TaskExecutor taskExecutor, ConfigMarker5 config, OrgListTask orgListTask, BadgeAccessResolver resolver) {
        super(taskExecutor, config);
        this.mapper = resolver;
        this.orgSource = orgListTask;
    }

    public final Outcome mapOrg(EnrollmentState p) {
        return this.mapper.resolve(p);
    }

    @Override
    public Single<List<Outcome>> createObservable() {
        // The org id is pushed onto the shared task on every build; without setOrgId it stays 0.
        this.orgSource.setOrgId(this.orgId);
        return this.orgSource.createObservable().flattenAsObservable(ListCastFunction.INSTANCE).map((io.reactivex.functions.Function<EnrollmentState, Outcome>) this::mapOrg).toList();
    }

    public OrgListLoader setOrgId(int i) {
        // Only Integer.MIN_VALUE is rejected; any other id is stored and this is returned for
        // chaining.
        if (i != Integer.MIN_VALUE) {
            this.orgId = i;
            return this;
        }
        throw new RuntimeException("Invalid Org Id");
    }
}
