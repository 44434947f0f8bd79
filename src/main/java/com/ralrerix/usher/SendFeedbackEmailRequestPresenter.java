/*
 * Fetches metadata through DeviceUsageLoader and stores its feedbackEmail on the view.
 * sendFeedbackEmail starts the load, and the callback writes the address into the view's
 * recipientEmail field when the load succeeds.
 */
package com.ralrerix.usher;

import app.usher.DeviceUsageLoader;
import app.usher.MetaDataEntity;
import app.usher.SendFeedbackFragment;

// 获取反馈邮箱
public class SendFeedbackEmailRequestPresenter extends BasePresenter {

    public FeedbackView view;
    public DeviceUsageLoader repository;

    public SendFeedbackEmailRequestPresenter(FeedbackView view, DeviceUsageLoader repository) {
        super(view, repository);
        this.view = view;
        this.repository = repository;
    }

    public void sendFeedbackEmail() {
        repository.execute(new FeedbackEmailCallback());
    }

    public class FeedbackEmailCallback extends SingleCallback {

        public FeedbackEmailCallback() {
            super();
        }

        @Override
        public void onSuccess(Object data) {
            // The view must be a SendFeedbackFragment, or the cast throws ClassCastException. The
            // address is only stored in the field; no view method is called.
            FeedbackView view = SendFeedbackEmailRequestPresenter.this.view;
            String email = ((MetaDataEntity) data).feedbackEmail;
            ((SendFeedbackFragment) view).recipientEmail = email;
        }
    }

    public interface FeedbackView extends PresenterView {

    }
}
