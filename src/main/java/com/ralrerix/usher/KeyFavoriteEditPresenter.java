/*
 * Presenter for the favorite-key edit screen. onLoad fetches favorites without hidden keys and
 * passes them to the view, and saveOrder runs the save task on the edited list. The save task's
 * progress, completion and error callbacks toggle the progress view, close the screen or report
 * the error.
 */
package com.ralrerix.usher;

import app.usher.AtomicDisposable;
import app.usher.SaveFavoriteKeysTask;
import app.usher.ComparableValue;
import app.usher.ErrorCodeException;
import app.usher.FavoriteKeysLoader;

import java.util.List;

public class KeyFavoriteEditPresenter extends BasePresenter {

    public final KeyFavoriteEditView view;
    public final FavoriteKeysLoader dataSource;
    public final SaveFavoriteKeysTask reorderer;

    public KeyFavoriteEditPresenter(KeyFavoriteEditView view, FavoriteKeysLoader dataSource, SaveFavoriteKeysTask reorderer) {
        super(view, dataSource, reorderer);
        this.view = view;
        this.dataSource = dataSource;
        this.reorderer = reorderer;
    }

    public void saveOrder(List<ComparableValue> keys) {
        // The list is handed over through this field, so it is set before execute starts the task.
        reorderer.entries = keys;
        reorderer.execute(new ListObserver());
    }

    @Override
    public void onLoad() {
        // Hidden keys are excluded, so only these keys can be reordered or toggled here.
        dataSource.includeHidden = false;
        dataSource.execute(new KeyFavoriteEditPresenter.LoadObserver());
    }

    public class LoadObserver extends BasePresenter.SingleCallback {

        @Override
        @SuppressWarnings("unchecked")
        public void onSuccess(Object obj) {
            List<ComparableValue> favoriteKeyModels = (List<ComparableValue>) obj;
            showProgressView();
            view.showFavorites(favoriteKeyModels);
        }
    }

    public class ListObserver extends AtomicDisposable {

        @Override
        public void onComplete() {
            // Closing the view after a successful save is what ends the edit screen.
            view.onClose();
            showProgressView();
        }

        @Override
        public void showError(ErrorCodeException e) {
            showProgressView();
            KeyFavoriteEditPresenter.this.onError(e);
        }

        @Override
        public void showProgress() {
            hideProgressView();
        }
    }

    public interface KeyFavoriteEditView extends BasePresenter.PresenterView {

        void onClose();

        void showFavorites(List<ComparableValue> favoriteKeyModels);
    }
}
