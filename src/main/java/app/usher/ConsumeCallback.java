/*
 * Single-result callback for ConsumeDataPresenter: an error goes to the presenter's view, and a
 * ConsumeResult is routed together with the message of the BadgeItem it was created for. The
 * inner-class super call binds it to that presenter.
 */
package app.usher;

import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.ConsumeDataPresenter;

public class ConsumeCallback extends BasePresenter.SingleCallback {

    public final BadgeItem source;

    public final ConsumeDataPresenter presenter;

    public ConsumeCallback(ConsumeDataPresenter consumeDataPresenter, BadgeItem consumeDataSource) {
        consumeDataPresenter.super();
        this.presenter = consumeDataPresenter;
        this.source = consumeDataSource;
    }

    @Override
    public void onFailure(ErrorCodeException codeException) {
        this.presenter.view.showError(codeException);
    }

    @Override
    public void onSuccess(Object obj) {
        ConsumeResult result = (ConsumeResult) obj;
        this.presenter.routeResult(result, ((BadgeMessage) this.source).message);
    }
}
