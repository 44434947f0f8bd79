/*
 * Loads the consumed content and turns the outcome into calls on the view. refresh and onLoad hand
 * the view's content and type to the UsherDataLoader and run it with a ConsumeDataResultHandler,
 * which then chooses between scanning, asking for save confirmation, validating or submitting.
 * scan and scanNow both start the scanner with a request built from the view's current state.
 * routeResult maps an access result to the copy, navigate, SSO or access-confirmation screens.
 */
package com.ralrerix.usher;

import app.usher.AccessResult;
import app.usher.BadgeItem;
import app.usher.BaseModel;
import app.usher.ConsumeDataViewModel;
import app.usher.ItemListLoader;
import app.usher.Pair2;
import app.usher.StatusMessage2;
import app.usher.UsherDataLoader;

/**
 * Presenter for consuming data of different types.
 */
public class ConsumeDataPresenter extends BasePresenter {

    public final ConsumeDataView view;
    public final ScannerManager scanner;
    public final ItemListLoader validator;
    public final UsherDataLoader requestSender;
    public final ConsumeDataViewModel submitter;

    public ConsumeDataPresenter(ConsumeDataView view,
                                ScannerManager scanner,
                                ItemListLoader validator,
                                UsherDataLoader requestSender,
                                ConsumeDataViewModel submitter) {
        // The same loaders go to BasePresenter and are also kept here, because
        // ConsumeDataResultHandler reads validator and submitter directly.
        super(view, requestSender, validator, submitter);
        this.view = view;
        this.scanner = scanner;
        this.validator = validator;
        this.requestSender = requestSender;
        this.submitter = submitter;
    }

    public void scan() {
        scanner.startScan(view.buildRequest());
    }

    public void refresh() {
        onLoad();
    }

    @Override
    public void onLoad() {
        // The loader is configured through fields just before execute, so it uses the view's
        // content and type at call time; type may be null.
        UsherDataLoader loader = requestSender;
        String content = view.getContent();
        String type = view.getType();
        loader.usherData = content;
        loader.orgId = type;
        loader.execute(new ConsumeDataResultHandler(this));
    }

    public final void scanNow() {
        scanner.startScan(view.buildRequest());
    }

    public void routeResult(StatusMessage2 entity, String errorReason) {
        // The ordinal of the result type picks the branch: 0 copies, 1 navigates, and 2 asks for
        // access confirmation. A non-null error reason turns 0 and 1 into the SSO result or SSO
        // error screen, with the data as the name. Other ordinals do nothing.
        int ordinal = ((AccessResult) entity).resultType.ordinal();

        switch (ordinal) {
            case 0: {
                String data = ((AccessResult) entity).data;
                if (errorReason == null) {
                    view.onCopy(data);
                } else {
                    view.showSsoResult(data, errorReason);
                }
                break;
            }
            case 1: {
                String data = ((AccessResult) entity).data;
                if (errorReason == null) {
                    view.onNavigate(data);
                } else {
                    view.showSsoError(data, errorReason);
                }
                break;
            }
            case 2: {
                // parseToken yields a pair whose first and second parts become the content and
                // type of the logical access confirmation.
                Pair2 parts = entity.parseToken();
                view.onScanSaved((String) parts.first, (String) parts.second);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The activity implements this contract; the presenter and the result handler read state
     * through it and drive navigation with it.
     */
    public interface ConsumeDataView extends PresenterView, ScannerManager.ScannerListener {

        BaseModel buildRequest();

        void setPendingRequest(BadgeItem message);

        boolean isPermissionGranted();

        boolean isPermissionGrantedForever();

        int getBadgeId();

        void showSsoError(String name, String error);

        void showSsoResult(String name, String result);

        void showSaveConfirmation(String content);

        String getContent();

        String getType();

        /**
         * A loaded list of scan results, as the scanner listener takes it.
         */
        @SuppressWarnings("unchecked")
        default void showData(java.util.List result) {
            onHistoryLoaded(result);
        }
    }
}
