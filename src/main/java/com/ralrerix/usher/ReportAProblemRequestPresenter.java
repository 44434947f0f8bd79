/*
 * Loads the support email and log file path for the problem report screen. submitReport executes
 * the loader, and the callback writes both strings onto the ReportProblemFragment that serves as
 * the view.
 */
package com.ralrerix.usher;

import app.usher.LogFileLoader;
import app.usher.ReportProblemFragment;
import app.usher.Pair2;

/**
 * ReportAProblem Presenter
 */
public class ReportAProblemRequestPresenter extends BasePresenter {

    public ReportProblemView view;
    public LogFileLoader submitReportUseCase;

    public ReportAProblemRequestPresenter(ReportProblemView view, LogFileLoader submitReportUseCase) {
        super(view, submitReportUseCase);
        this.view = view;
        this.submitReportUseCase = submitReportUseCase;
    }

    /**
     * The loaded result carries the support email first and the log file path second.
     */
    public void submitReport() {
        // Each call runs the loader again with a fresh callback.
        submitReportUseCase.execute(new ReportResultCallback());
    }

    public class ReportResultCallback extends SingleCallback {

        @Override
        public void onSuccess(Object o) {
            // The pair elements are cast to String, and the view is cast to ReportProblemFragment.
            // The fields are only assigned; nothing on screen is refreshed here.
            Pair2 result = (Pair2) o;
            ReportProblemView reportView = ReportAProblemRequestPresenter.this.view;
            String first = (String) result.first;
            String second = (String) result.second;
            ReportProblemFragment fragment = (ReportProblemFragment) reportView;
            fragment.supportEmail = first;
            fragment.logFilePath = second;
        }
    }

    /**
     * Declares no methods; the callback reaches the fragment by casting.
     */
    public interface ReportProblemView extends PresenterView {
    }
}
