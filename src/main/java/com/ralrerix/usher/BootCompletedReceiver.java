/*
 * Runs a certificate renewal check whenever this receiver gets a broadcast, then logs the outcome.
 * onReceive assembles its own objects from the global AppComponent: a ResultRouter that pairs a
 * listener from BootReceiverFactory with a CertificateRenewer built from eleven component values.
 * It then clears the cached NTP time and starts the renewer with a RenewCallback bound to that
 * router. The receiver implements ResultRouter.ResultListener, and its onResult and onError only
 * log through Timber.
 */
package com.ralrerix.usher;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.usher.AnalyticsTracker;
import app.usher.di.AppComponent;
import app.usher.AppMarker;
import app.usher.BootReceiverFactory;
import app.usher.CertificateRenewer;
import app.usher.core.DataStore;
import app.usher.ErrorCodeException;
import app.usher.core.HttpClient;
import app.usher.core.Logger;
import app.usher.core.RequestHandler;
import app.usher.RequestListener;
import app.usher.core.ResultCache;
import app.usher.ResultRouter;
import app.usher.core.SessionStore;
import app.usher.core.StateHolder;
import app.usher.TrueTimeClock;

public class BootCompletedReceiver extends BroadcastReceiver implements ResultRouter.ResultListener {
    public ResultRouter certificateMonitor;
    public RequestListener certificateManager;

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        timber.log.Timber.d("BootCompletedReceiver onReceive.");
        // The application must already have set the singleton component; a null component throws
        // NullPointerException before any renewal work starts.
        ReceiverModule module = new ReceiverModule(this);
        AppComponent co = Usher.SingletonHolder.INSTANCE.component;
        if (co == null) throw new NullPointerException();
        dagger.internal.Preconditions.checkBuilderRequirement(module, ReceiverModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(co, AppComponent.class);
        // DoubleCheck caches the first get(), so the factory produces the listener once for this
        // provider.
        javax.inject.Provider listenerProvider = dagger.internal.DoubleCheck.provider(new BootReceiverFactory(module));
        AppComponent appComponent = co;
        RequestListener requestListener = appComponent.getRequestListener();
        dagger.internal.Preconditions.checkNotNull(requestListener, "Cannot return null from a non-@Nullable component method");
        // Kept in a field so it can later be cast to TrueTimeClock; if the component returns a
        // listener of another type, that cast throws ClassCastException.
        certificateManager = requestListener;
        dagger.internal.Preconditions.checkNotNull(appComponent.dataSource(), "Cannot return null from a non-@Nullable component method");
        ResultRouter.ResultListener l = (ResultRouter.ResultListener) listenerProvider.get();
        HttpClient httpClient = appComponent.getHttpClient();
        dagger.internal.Preconditions.checkNotNull(httpClient, "Cannot return null from a non-@Nullable component method");
        StateHolder stateHolder = appComponent.getStateHolder();
        dagger.internal.Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
        Logger logger = appComponent.getLogger();
        dagger.internal.Preconditions.checkNotNull(logger, "Cannot return null from a non-@Nullable component method");
        // Fetched again rather than reusing requestListener, so the renewer gets whatever the
        // component returns on this second call.
        RequestListener renewerRequestListener = appComponent.getRequestListener();
        dagger.internal.Preconditions.checkNotNull(renewerRequestListener, "Cannot return null from a non-@Nullable component method");
        RequestHandler requestHandler = appComponent.getRequestHandler();
        dagger.internal.Preconditions.checkNotNull(requestHandler, "Cannot return null from a non-@Nullable component method");
        SessionStore sessionStore = appComponent.getSessionStore();
        dagger.internal.Preconditions.checkNotNull(sessionStore, "Cannot return null from a non-@Nullable component method");
        AppMarker le = appComponent.dataSource();
        dagger.internal.Preconditions.checkNotNull(le, "Cannot return null from a non-@Nullable component method");
        ResultCache resultCache = appComponent.getResultCache();
        dagger.internal.Preconditions.checkNotNull(resultCache, "Cannot return null from a non-@Nullable component method");
        String baseUrl = appComponent.getBaseUrl();
        dagger.internal.Preconditions.checkNotNull(baseUrl, "Cannot return null from a non-@Nullable component method");
        DataStore dataStore = appComponent.getDataStore();
        dagger.internal.Preconditions.checkNotNull(dataStore, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker analyticsTracker = appComponent.getAnalyticsTracker();
        dagger.internal.Preconditions.checkNotNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        // A new renewer is created on each broadcast, with the values above passed in its
        // constructor's order; the router keeps it as its renewer field.
        certificateMonitor = new ResultRouter(l,
                new CertificateRenewer(
                        httpClient,
                        stateHolder,
                        logger,
                        renewerRequestListener,
                        requestHandler,
                        sessionStore,
                        le,
                        resultCache,
                        baseUrl,
                        dataStore,
                        analyticsTracker));

        ((TrueTimeClock) certificateManager).invalidateNtpTimeCache();
        ResultRouter monitor = certificateMonitor;
        // RenewCallback is an inner class, so monitor.new ties it to this same router before the
        // renewer is started with it.
        monitor.renewer.execute(monitor.new RenewCallback(null));
    }

    /**
     * Each result gets one log line: expiry and failure at error level, success at info, and the
     * valid and not-needed cases at debug. A value with no case logs nothing.
     */
    @Override
    public void onResult(CertificateRenewer.RenewResult result) {
        switch (result) {
            case CERTIFICATE_VALID:
                timber.log.Timber.d("certificate valid");
                break;

            case RENEW_EXPIRED:
                timber.log.Timber.e("certificate renewed expired");
                break;

            case RENEW_FAILURE:
                timber.log.Timber.e("certificate renewed failure");
                break;

            case RENEW_SUCCESS:
                timber.log.Timber.i("certificate renewed success");
                break;

            case CERTIFICATE_NOT_NEEDED:
                timber.log.Timber.d("certificate not needed");
                break;

        }
    }

    @Override
    public void onError(ErrorCodeException e) {
        // Logs the whole exception, stack trace included, at error level.
        timber.log.Timber.e(e);
    }

    /**
     * Wraps this receiver for the BootReceiverFactory used in onReceive.
     */
    public static class ReceiverModule {
        public final BootCompletedReceiver receiver;

        public ReceiverModule(BootCompletedReceiver receiver) {
            this.receiver = receiver;
        }
    }
}
