/*
 * Loads a badge's restrictions, then either finishes the view when there are none or passes them
 * to it. The first time a result contains location conditions, it also starts the location check.
 * When that check reports that location is allowed, it loads the restrictions again and disposes
 * the checker. hasLoaded ensures each presenter starts the location check at most once.
 */
package com.ralrerix.usher;

import app.usher.AbstractUpdate;
import app.usher.BadgeRestriction;
import app.usher.ErrorCodeException;
import app.usher.core.LocationCondition;
import app.usher.LocationRefreshPresenter;
import app.usher.Measurement;
import app.usher.SpotDetailLoader;

import java.util.List;

public class BadgeTimeConditionPresenter extends BasePresenter {
    public final BadgeTimeConditionView view;
    public final LocationRefreshPresenter restrictionLoader;
    public final SpotDetailLoader timeConditionUseCase;
    /**
     * Becomes true once the location check has been started, and is never reset.
     */
    public boolean hasLoaded;

    public BadgeTimeConditionPresenter(
            BadgeTimeConditionView view,
            LocationRefreshPresenter restrictionLoader,
            SpotDetailLoader getTimeConditionUseCase) {
        super(view, restrictionLoader, getTimeConditionUseCase);
        this.view = view;
        this.restrictionLoader = restrictionLoader;
        this.timeConditionUseCase = getTimeConditionUseCase;
    }

    @Override
    public void onLoad() {
        // The badge id reaches the loader only through its dayOffset field, so it must be set
        // before each execute.
        timeConditionUseCase.dayOffset = view.getBadgeId();
        timeConditionUseCase.execute(new TimeConditionCallback());
    }

    public final void handleConditions(AbstractUpdate event) {
        List<LocationCondition> locationConditions = ((BadgeRestriction) event).locationRestrictions;
        Measurement timeRestriction = ((BadgeRestriction) event).timeRestriction;
        // Only two nulls count as exempt; an empty location list still goes to showConditions.
        boolean isExempt = locationConditions == null && timeRestriction == null;
        if (isExempt) {
            view.finishWithResult();
        } else {
            view.showConditions(event);
        }
        // A null location list never starts the check, and after the first start the reloads
        // triggered by an allowed result do not start it again.
        if (!hasLoaded && locationConditions != null) {
            hasLoaded = true;
            restrictionLoader.execute(new ConditionCheckCallback());
        }
    }

    public class TimeConditionCallback extends SingleCallback<AbstractUpdate> {
        @Override
        public void onFailure(ErrorCodeException e) {
            showProgressView();
            BadgeTimeConditionPresenter.this.onError(e);
        }

        @Override
        public void onSuccess(AbstractUpdate result) {
            handleConditions(result);
        }
    }

    public class ConditionCheckCallback extends SingleCallback<Boolean> {
        @Override
        public void onFailure(ErrorCodeException e) {
            showProgressView();
            BadgeTimeConditionPresenter.this.onError(e);
        }

        @Override
        public void onSuccess(Boolean isLocationAllowed) {
            // Only a true result does anything; a false result is ignored, and a null Boolean
            // would throw when it is unboxed.
            if (isLocationAllowed) {
                // Reloads the restrictions; hasLoaded is already true, so the location check is
                // not restarted.
                onLoad(); // refresh
                // The checker is disposed after the first allowed result, unless it is already
                // disposed.
                if (!restrictionLoader.isDisposed()) {
                    restrictionLoader.dispose();
                }
            }
        }
    }

    public interface BadgeTimeConditionView extends PresenterView {
        int getBadgeId();

        void showConditions(AbstractUpdate event);

        void finishWithResult();
    }
}
