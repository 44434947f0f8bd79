/*
 * Connects the consent screen to two use cases. onLoad copies the view's badge id into the status
 * use case and runs it, and the loaded entity goes to showLegalContent. submitConsent calls
 * hideProgressView, sets the submission use case's fields and runs it. The resulting Boolean goes
 * to showConsentResult after showProgressView. Either subscriber's failure calls showProgressView
 * and then the base onError.
 */
package com.ralrerix.usher;

import app.usher.ErrorCodeException;
import app.usher.PlaceholderBase;
import app.usher.ResultBuilder;
import app.usher.ScanCheckTask;

public class LegalPresenter extends BasePresenter {
    public ScanCheckTask interactor;
    public ResultBuilder useCase;
    public LegalView legalView;

    public interface LegalView extends PresenterView {
        void showLegalContent(PlaceholderBase consentResult);

        void showConsentResult(boolean resultCode);

        int getBadgeId();
    }

    public LegalPresenter(LegalView view,
                          ResultBuilder consentStatus,
                          ScanCheckTask consent) {
        super(view, consentStatus, consent);
        this.legalView = view;
        this.useCase = consentStatus;
        this.interactor = consent;
    }

    @Override
    public void onLoad() {
        // Copied before each execute, so every load uses the view's current badge id.
        useCase.badgeId = legalView.getBadgeId();
        useCase.execute(new ConsentStatusSubscriber());
    }

    public void submitConsent(int badgeId,
                              boolean agreeToPrivacyPolicy,
                              boolean agreeToTermOfUse) {
        hideProgressView();
        // The badge id goes into retryCount, the terms flag into forceRefresh and the privacy flag
        // into skipCache. Swapping the last two would send each agreement as the other.
        interactor.retryCount = badgeId;
        interactor.forceRefresh = agreeToTermOfUse;
        interactor.skipCache = agreeToPrivacyPolicy;
        interactor.execute(new ConsentResultSubscriber());
    }

    public class ConsentStatusSubscriber extends SingleCallback {
        @Override public void onSuccess(Object data) {
            PlaceholderBase response = (PlaceholderBase) data;
            legalView.showLegalContent(response);
        }

        @Override public void onFailure(ErrorCodeException exception) {
            showProgressView();
            LegalPresenter.this.onError(exception);
        }
    }

    public class ConsentResultSubscriber extends SingleCallback {
        @Override public void onSuccess(Object data) {
            // The submission result must be a non-null Boolean; unboxing it in showConsentResult
            // needs that.
            Boolean agreed = (Boolean) data;
            showProgressView();
            legalView.showConsentResult(agreed);
        }

        @Override public void onFailure(ErrorCodeException exception) {
            showProgressView();
            LegalPresenter.this.onError(exception);
        }
    }

}
