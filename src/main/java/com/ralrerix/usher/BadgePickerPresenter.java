/*
 * Loads the badge list for a BadgePickerView. onLoad copies the view's QR content and org id into
 * the ReviewLoader as token and pendingType, then runs the loader with BadgesCallback. The
 * callback calls hideProgressView when the load starts and hands the list to the view on success.
 * A failure is passed to onError.
 */
package com.ralrerix.usher;

import app.usher.EnrollmentState;
import app.usher.ErrorCodeException;
import app.usher.ReviewLoader;

import java.util.List;

public class BadgePickerPresenter extends BasePresenter {

    public ReviewLoader badgeLoader;
    public BadgePickerView view8;

    public BadgePickerPresenter(BadgePickerView view8, ReviewLoader badgeLoader) {
        super(view8, badgeLoader);
        this.view8 = view8;
        this.badgeLoader = badgeLoader;
    }

    @Override
    public void onLoad() {
        ReviewLoader badgeLoader = this.badgeLoader;
        String rawQrcodeContent = view8.getRawQrcodeContent();
        int orgId = view8.getOrgId();
        // Both fields are set before execute on every load. The same loader instance is reused, so
        // without this it would run with the previous inputs.
        badgeLoader.token = rawQrcodeContent;
        badgeLoader.pendingType = orgId;
        badgeLoader.execute(new BadgesCallback());
    }

    public class BadgesCallback extends SingleCallback<List<EnrollmentState>> {

        @Override
        public void onSuccess(List<EnrollmentState> value) {
            view8.showBadges(value);
            showProgressView();
        }

        @Override
        public void onStart() {
            hideProgressView();
        }

        @Override
        public void onFailure(ErrorCodeException exception) {
            showProgressView();
            BadgePickerPresenter.this.onError(exception);
            showProgressView();
        }
    }

    public interface BadgePickerView extends PresenterView {

        void showBadges(List<EnrollmentState> badges);

        int getOrgId();

        String getRawQrcodeContent();
    }
}
