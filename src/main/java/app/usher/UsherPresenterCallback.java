/*
 * Callback whose enclosing BasePresenter instance is the given UsherPresenter, set through the
 * qualified super call. It ignores every DefaultInstanceHolder it receives.
 */
package app.usher;

import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.UsherPresenter;

public class UsherPresenterCallback extends BasePresenter.ObservableCallback<DefaultInstanceHolder> {

    public UsherPresenterCallback(UsherPresenter tPresenter) {
        tPresenter.super();
    }

    @Override
    public void onNext(DefaultInstanceHolder value) {
        // 结果不做处理
    }
}
