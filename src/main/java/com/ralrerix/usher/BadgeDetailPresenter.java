/*
 * Loads a badge's detail for its view and deletes the badge on request. resume starts the detail
 * loader with the view's badge id, and pause disposes it, so loading runs only while the screen is
 * resumed. deleteBadge runs the save-setting use case with the badge id and a null second
 * parameter. HeaderCallback forwards each emitted detail to showDetail and treats a CodedFailure
 * as the badge being gone. ExitCallback dismisses the view once deletion completes.
 */
package com.ralrerix.usher;

import app.usher.BaseEntity;
import app.usher.CodedFailure;
import app.usher.ErrorCodeException;
import app.usher.ReauthenticatingLoader;
import app.usher.SaveSettingUseCase;

public class BadgeDetailPresenter extends BasePresenter {

    public final View view;
    public final ReauthenticatingLoader detailUseCase;
    public final SaveSettingUseCase actionUseCase;

    public BadgeDetailPresenter(
            View view,
            ReauthenticatingLoader detailUseCase,
            SaveSettingUseCase actionUseCase) {
        super(view, actionUseCase, detailUseCase);
        this.view = view;
        this.detailUseCase = detailUseCase;
        this.actionUseCase = actionUseCase;
    }

    @Override
    public void resume() {
        int badgeId = view.getBadgeId();
        // The badge id is passed to the loader through its pageIndex field. skipDelay is true when
        // the view already shows rows, as after returning from another screen.
        detailUseCase.pageIndex = badgeId;
        boolean hasAttrs = view.hasItems();
        detailUseCase.skipDelay = hasAttrs;

        HeaderCallback callback = new HeaderCallback();
        // A fresh callback is created on each resume, since pause disposes the previous run.
        detailUseCase.execute(callback);
    }

    @Override
    public void pause() {
        detailUseCase.dispose();
    }

    public void deleteBadge() {
        actionUseCase.setParams(view.getBadgeId(), null);
        ExitCallback callback = new ExitCallback();
        actionUseCase.execute(callback);
    }

    public class HeaderCallback extends ObservableCallback {

        @Override
        public void onNext(Object value) {
            BaseEntity badgeDetail = (BaseEntity) value;
            // Called for each value the loader emits, so the view can be refreshed more than once
            // during a single run.
            view.showDetail(badgeDetail);
        }

        @Override
        public void onUsherError(ErrorCodeException cause) {
            // A CodedFailure makes the view report the badge as deleted. Any other error restores
            // the progress state and goes to the shared error handling.
            if (cause instanceof CodedFailure) {
                view.onDeleted();
            } else {
                BadgeDetailPresenter.this.showProgressView();
                BadgeDetailPresenter.this.onError(cause);
            }
        }

        public HeaderCallback() {
            super();
        }
    }

    public class ExitCallback extends ErrorOnlyCallback {
        @Override
        public void onComplete() {
            // The view is dismissed before the presenter's progress state is restored.
            view.onDismissed();
            BadgeDetailPresenter.this.showProgressView();
        }

        public ExitCallback() {
            super();
        }

        @Override
        public void showProgress() {
            BadgeDetailPresenter.this.hideProgressView();
        }
    }

    public interface View extends PresenterView {
        boolean hasItems();

        int getBadgeId();

        void showDetail(BaseEntity badgeDetailModel);

        void onDismissed();

        void onDeleted();
    }
}
