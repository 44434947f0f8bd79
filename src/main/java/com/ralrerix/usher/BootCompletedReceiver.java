package com.ralrerix.usher;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import f.h.b.a.d.e0;
import app.usher.core.AnalyticsTracker;
import app.usher.core.AppComponent;
import app.usher.core.AppComponentImpl;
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
        s.a.a.d.d("BootCompletedReceiver onReceive.");
        ReceiverModule module = new ReceiverModule(this);
        AppComponent co = Usher.holder.INSTANCE.component;
        // The app component must already be set when the broadcast arrives, or this throws
        // NullPointerException.
        if (co == null) throw new NullPointerException();
        e0.a(module, ReceiverModule.class);
        e0.a(co, AppComponent.class);
        j.a.a listenerProvider = g.b.a.a(new BootReceiverFactory(module));
        // Only AppComponentImpl works, because of this cast.
        AppComponentImpl appComponent = (AppComponentImpl) co;
        RequestListener requestListener = appComponent.getRequestListener();
        e0.a(requestListener, "Cannot return null from a non-@Nullable component method");
        // This listener is later cast to TrueTimeClock, so the component's RequestListener must be
        // one.
        certificateManager = requestListener;
        e0.a(appComponent.getAppMarker(), "Cannot return null from a non-@Nullable component method");
        ResultRouter.ResultListener l = (ResultRouter.ResultListener) listenerProvider.get();
        HttpClient httpClient = appComponent.getHttpClient();
        e0.a(httpClient, "Cannot return null from a non-@Nullable component method");
        StateHolder stateHolder = appComponent.getStateHolder();
        e0.a(stateHolder, "Cannot return null from a non-@Nullable component method");
        Logger logger = appComponent.getLogger();
        e0.a(logger, "Cannot return null from a non-@Nullable component method");
        // The renewer gets its own getRequestListener() result rather than certificateManager.
        RequestListener renewerRequestListener = appComponent.getRequestListener();
        e0.a(renewerRequestListener, "Cannot return null from a non-@Nullable component method");
        RequestHandler requestHandler = appComponent.getRequestHandler();
        e0.a(requestHandler, "Cannot return null from a non-@Nullable component method");
        SessionStore sessionStore = appComponent.getSessionStore();
        e0.a(sessionStore, "Cannot return null from a non-@Nullable component method");
        AppMarker le = appComponent.getAppMarker();
        e0.a(le, "Cannot return null from a non-@Nullable component method");
        ResultCache resultCache = appComponent.getResultCache();
        e0.a(resultCache, "Cannot return null from a non-@Nullable component method");
        String baseUrl = appComponent.getBaseUrl();
        e0.a((Object) baseUrl, "Cannot return null from a non-@Nullable component method");
        DataStore dataStore = appComponent.getDataStore();
        e0.a(dataStore, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker analyticsTracker = appComponent.getAnalyticsTracker();
        e0.a(analyticsTracker, "Cannot return null from a non-@Nullable component method");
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
                s.a.a.d.d("certificate valid");
                break;

            case EXPIRED:
                s.a.a.d.b("certificate renewed expired");
                break;

            case FAILURE:
                s.a.a.d.b("certificate renewed failure");
                break;

            case SUCCESS:
                s.a.a.d.c("certificate renewed success");
                break;

            case NOT_NEEDED:
                s.a.a.d.d("certificate not needed");
                break;

        }
    }

    @Override
    public void onError(ErrorCodeException e) {
        s.a.a.d.a(e);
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
