/*
 * Loads a page outcome through the shared ItemOutcomeUseCase and runs each result past
 * ActionValidator before passing it on.
 */
package app.usher;

public class PolicyLoader extends RetryableObservable<Outcome> {

    public int pageIndex;
    public boolean forceReload;
    public ItemOutcomeUseCase loaderState;
    public ActionValidator policyTracker;

    public PolicyLoader(TaskExecutor taskExecutor, ConfigMarker5 configMarker, ItemOutcomeUseCase loaderState, ActionValidator policyTracker) {
        super(taskExecutor, configMarker);
        this.loaderState = loaderState;
        this.policyTracker = policyTracker;
    }

    public PolicyLoader setParams(int pageIndex, boolean forceReload) {
        this.pageIndex = pageIndex;
        this.forceReload = forceReload;
        return this;
    }

    @Override
    public io.reactivex.Single<Outcome> createObservable() {

        // The parameters are written into the shared use case before its observable is built; call
        // setParams first, or the defaults of 0 and false are used.
        loaderState.index = pageIndex;
        loaderState.forceRefresh = forceReload;

        return loaderState.createObservable().map(this::applyPolicy);
    }

    public final Outcome applyPolicy(Outcome outcome) {
        policyTracker.validate(outcome, false);
        return outcome;
    }

}
