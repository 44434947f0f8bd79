/*
 * Loads scan history through ScannerLogLoader and hands the list to the view's showHistory.
 * clearAll calls hideProgressView and runs CachedRowDeleteTask. When that task completes, the
 * presenter reloads the history through onLoad and then calls showProgressView, so the screen
 * refreshes with the emptied list. Both use cases are also passed to BasePresenter's constructor.
 */
package com.ralrerix.usher;

import app.usher.CachedRowDeleteTask;
import app.usher.ConfigBase3;
import app.usher.ScannerLogLoader;

import java.util.List;

public class ScannerLogHistoryPresenter extends BasePresenter {

    public final ScanHistoryView view;
    public final ScannerLogLoader loadHistoryUseCase;
    public final CachedRowDeleteTask clearHistoryUseCase;

    public ScannerLogHistoryPresenter(ScanHistoryView view, ScannerLogLoader loadHistoryUseCase, CachedRowDeleteTask clearHistoryUseCase) {
        super(view, loadHistoryUseCase, clearHistoryUseCase);
        this.view = view;
        this.loadHistoryUseCase = loadHistoryUseCase;
        this.clearHistoryUseCase = clearHistoryUseCase;
    }

    @Override
    public void onLoad() {
        // Each call starts a fresh load. On success the result is cast to List<ConfigBase3> before
        // it reaches the view.
        loadHistoryUseCase.execute(new HistorySuccessCallback());
    }

    public void clearAll() {
        hideProgressView();
        clearHistoryUseCase.execute(new HistoryErrorCallback());
    }

    public class HistorySuccessCallback extends SingleCallback {

        public HistorySuccessCallback() {
            super();
        }

        @Override
        public void onSuccess(Object data) {
            List<ConfigBase3> list = (List<ConfigBase3>) data;
            ScannerLogHistoryPresenter.this.view.showHistory(list);
        }
    }

    /**
     * Overrides only onComplete, so the reload runs only after the delete task completes.
     */
    public class HistoryErrorCallback extends ErrorOnlyCallback {

        public HistoryErrorCallback() {
            super();
        }

        @Override
        public void onComplete() {
            ScannerLogHistoryPresenter.this.onLoad();
            ScannerLogHistoryPresenter.this.showProgressView();
        }
    }

    public interface ScanHistoryView extends PresenterView {

        void showHistory(List<ConfigBase3> data);
    }
}
