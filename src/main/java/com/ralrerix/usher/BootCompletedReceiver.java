package com.ralrerix.usher;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.internal.Preconditions;
import app.usher.core.AnalyticsTracker;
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

/**
 * Builds the certificate renewal chain by hand and runs it. Outcomes reach onResult and onError,
 * which only log them.
 */
public class BootCompletedReceiver extends BroadcastReceiver implements ResultRouter.ResultListener {
    public ResultRouter certificateMonitor;
    public RequestListener certificateManager;

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        timber.log.Timber.v("BootCompletedReceiver onReceive.");
        ReceiverModule module = new ReceiverModule(this);
        AppComponent co = Usher.SingletonHolder.INSTANCE.component;
        // The app component must already be set when the broadcast arrives, or this throws
        // NullPointerException.
        if (co == null) throw new NullPointerException();
        Preconditions.checkBuilderRequirement(module, ReceiverModule.class);
        Preconditions.checkBuilderRequirement(co, AppComponent.class);
        javax.inject.Provider listenerProvider = dagger.internal.DoubleCheck.provider(new BootReceiverFactory(module));
        AppComponent appComponent = (AppComponent) co;
        RequestListener requestListener = appComponent.getRequestListener();
        Preconditions.checkNotNull(requestListener, "Cannot return null from a non-@Nullable component method");
        // This listener is later cast to TrueTimeClock, so the component's RequestListener must be
        // one.
        certificateManager = requestListener;
        Preconditions.checkNotNull(appComponent.getAppMarker(), "Cannot return null from a non-@Nullable component method");
        ResultRouter.ResultListener l = (ResultRouter.ResultListener) listenerProvider.get();
        HttpClient httpClient = appComponent.getHttpClient();
        Preconditions.checkNotNull(httpClient, "Cannot return null from a non-@Nullable component method");
        StateHolder stateHolder = appComponent.getStateHolder();
        Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
        Logger logger = appComponent.getLogger();
        Preconditions.checkNotNull(logger, "Cannot return null from a non-@Nullable component method");
        // The renewer gets its own getRequestListener() result rather than certificateManager.
        RequestListener renewerRequestListener = appComponent.getRequestListener();
        Preconditions.checkNotNull(renewerRequestListener, "Cannot return null from a non-@Nullable component method");
        RequestHandler requestHandler = appComponent.getRequestHandler();
        Preconditions.checkNotNull(requestHandler, "Cannot return null from a non-@Nullable component method");
        SessionStore sessionStore = appComponent.getSessionStore();
        Preconditions.checkNotNull(sessionStore, "Cannot return null from a non-@Nullable component method");
        AppMarker le = appComponent.getAppMarker();
        Preconditions.checkNotNull(le, "Cannot return null from a non-@Nullable component method");
        ResultCache resultCache = appComponent.getResultCache();
        Preconditions.checkNotNull(resultCache, "Cannot return null from a non-@Nullable component method");
        String baseUrl = appComponent.getBaseUrl();
        Preconditions.checkNotNull((Object) baseUrl, "Cannot return null from a non-@Nullable component method");
        DataStore dataStore = appComponent.getDataStore();
        Preconditions.checkNotNull(dataStore, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker analyticsTracker = appComponent.getAnalyticsTracker();
        Preconditions.checkNotNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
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
        // Renewal starts only after the NTP time cache has been invalidated just above.
        ResultRouter monitor = certificateMonitor;
        monitor.renewer.execute(monitor.new RenewCallback(null));
    }

    @Override
    public void onResult(CertificateRenewer.RenewResult result) {
        // Each outcome is only logged. A null result throws NullPointerException in the switch.
        switch (result) {
            case VALID:
                timber.log.Timber.v("certificate valid");
                break;

            case EXPIRED:
                timber.log.Timber.e("certificate renewed expired");
                break;

            case FAILURE:
                timber.log.Timber.e("certificate renewed failure");
                break;

            case SUCCESS:
                timber.log.Timber.i("certificate renewed success");
                break;

            case NOT_NEEDED:
                timber.log.Timber.v("certificate not needed");
                break;

        }
    }

    @Override
    public void onError(ErrorCodeException e) {
        timber.log.Timber.e(e);
    }

    /**
     * Carries the receiver into the generated factory that supplies the result listener.
     */
    public static class ReceiverModule {
        public final BootCompletedReceiver receiver;

        public ReceiverModule(BootCompletedReceiver receiver) {
            this.receiver = receiver;
        }
    }
}
