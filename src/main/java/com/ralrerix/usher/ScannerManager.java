/*
 * Runs a ReportDataLoader for a lifecycle owner and turns each result into calls on a
 * ScannerListener. startScan stores the parameters on the loader and executes it. A failure goes
 * straight to onScanFailure, and a success is routed by handleScanEvent according to the result's
 * type code. Only the two-argument constructor with a non-null Lifecycle fetches the loader and
 * registers for ON_DESTROY, where the loader is disposed. startScan and onDestroy rely on that
 * loader being set.
 */
package com.ralrerix.usher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import dagger.internal.Preconditions;
import app.client.core.AccessRequestCallback;
import app.usher.AccessResult;
import app.usher.di.AppComponent;
import app.usher.AppComponent2;
import app.usher.BaseModel;
import app.usher.CloudServerBuilderHolder;
import app.usher.EnrollmentState;
import app.usher.ErrorCodeException;
import app.usher.Pair2;
import app.usher.ParamBuilders;
import app.usher.ReportDataLoader;
import app.usher.ResultObserver;
import app.usher.ScannerResult;

import java.util.List;

public class ScannerManager implements LifecycleObserver {

    /**
     * Set only by the constructor that receives a non-null Lifecycle; it stays null otherwise.
     */
    public ReportDataLoader scanService;
    public final ScannerListener listener;
    public final Lifecycle lifecycleOwner;

    /**
     * Receives the scan outcomes that handleScanEvent dispatches; each method matches one result
     * type or sub-type.
     */
    public interface ScannerListener {

        void onScanData(EnrollmentState data);

        void onScanError(ParamBuilders error);

        /**
         * onScanError for the scanned data report, under the type the data consumer takes it by.
         */
        default void onScanError(app.usher.ScannerResultEntity result) {
            onScanError((ParamBuilders) result);
        }

        void onScanFailure(ErrorCodeException error);

        void onSaveToggled(boolean saved);

        void onScanSaved(String type, String msg);

        void onHistoryLoaded(List<EnrollmentState> history);

        void onNavigate(String url);

        void onCopy(String content);
    }

    /**
     * With a null lifecycle nothing is wired: there is no loader and no observer registration. A
     * missing app component throws NullPointerException.
     */
    public ScannerManager(Lifecycle lifecycleOwner, ScannerListener listener) {
        this.lifecycleOwner = lifecycleOwner;
        this.listener = listener;
        if (this.lifecycleOwner != null) {
            AppComponent component = Usher.SingletonHolder.INSTANCE.component;
            if (component == null) {
                throw new NullPointerException();
            }
            Preconditions.checkBuilderRequirement(component, AppComponent.class);
            ReportDataLoader reportDataLoader = component.reportDataLoader();
            Preconditions.checkNotNull(reportDataLoader, "Cannot return null from a non-@Nullable component method");
            // Injects the loader into this manager
            this.scanService = reportDataLoader;
            // Registering makes onDestroy run on ON_DESTROY, so the loader is released with its
            // owner.
            this.lifecycleOwner.addObserver(this);
        }
    }

    public ScannerManager() {
        this.listener = null;
        this.lifecycleOwner = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Disposes only when not already disposed, so repeated destroy events are harmless.
        if (!this.scanService.isDisposed()) {
            this.scanService.dispose();
        }
    }

    /**
     * Parameters are written to the loader itself before execute, so the most recent call's params
     * are the ones used.
     */
    public void startScan(BaseModel params) {
        ReportDataLoader service = this.scanService;
        service.params = params;
        service.execute(new ResultObserver() {
            @Override
            public void onFailure(ErrorCodeException error) {
                ScannerManager.this.listener.onScanFailure(error);
            }

            @Override
            public void onSuccess(Object data) {
                ScannerManager.this.handleScanEvent((CloudServerBuilderHolder) data);
            }
        });
    }

    /**
     * Dispatches on the result's type code: 4 is an access result, 6 an error, 7 enrollment data,
     * 10 a saved flag and 11 a history list. Any other code throws RuntimeException, for example a
     * result with type 10 carrying Boolean.TRUE calls onSaveToggled(true).
     */
    public final void handleScanEvent(CloudServerBuilderHolder scanEvent) {
        ScannerResult scanResult = (ScannerResult) scanEvent;
        switch (scanResult.type) {
            case 4:
                AccessRequestCallback accessRequest = (AccessRequestCallback) scanResult.result;
                AccessResult accessResult = (AccessResult) accessRequest;
                // The branch is chosen by the enum's declaration order: ordinal 0 copies the
                // resource name, 1 navigates to it, and 2 reports a saved message. Any other
                // ordinal is ignored without calling the listener.
                switch (accessResult.resultType.ordinal()) {
                    case 0:
                        ScannerManager.this.listener.onCopy(accessResult.resourceName);
                        return;
                    case 1:
                        ScannerManager.this.listener.onNavigate(accessResult.resourceName);
                        return;
                    case 2:
                        // The pair from parseToken supplies the type as first and the message as
                        // second for onScanSaved.
                        Pair2 messagePair = accessRequest.parseToken();
                        ScannerManager.this.listener.onScanSaved((String) messagePair.first, (String) messagePair.second);
                        return;
                    default:
                        return;
                }
            case 6:
                ParamBuilders scanError = (ParamBuilders) scanResult.result;
                ScannerManager.this.listener.onScanError(scanError);
                return;
            case 7:
                EnrollmentState enrollmentData = (EnrollmentState) scanResult.result;
                ScannerManager.this.listener.onScanData(enrollmentData);
                return;
            case 10:
                boolean scanSaved = ((Boolean) scanResult.result).booleanValue();
                ScannerManager.this.listener.onSaveToggled(scanSaved);
                return;
            case 11:
                List scanHistory = (List) scanResult.result;
                ScannerManager.this.listener.onHistoryLoaded(scanHistory);
                return;
            default:
                throw new RuntimeException("not supported");
        }
    }
}
