/*
 * Single callback for ConsumeDataPresenter: a successful List goes to the view's showData, and a
 * failure goes to its showError.
 */
package app.usher;

import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.ConsumeDataPresenter;

import java.util.List;

public class ConsumeDataCallback extends BasePresenter.SingleCallback {

    public final ConsumeDataPresenter presenter;

    public ConsumeDataCallback(ConsumeDataPresenter presenter) {
        // SingleCallback is an inner class of BasePresenter, so it needs the presenter as its
        // enclosing instance.
        presenter.super();
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(Object o) {
        List result = (List) o;
        presenter.view.showData(result);
    }

    @Override
    public void onFailure(ErrorCodeException error) {
        presenter.view.showError(error);
    }
}
