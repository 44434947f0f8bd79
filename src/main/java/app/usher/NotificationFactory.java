package app.usher;

import android.app.PendingIntent;

public final class NotificationFactory implements g.b.b {
    public final j.a.a<f.h.a.a.k.e_2> managerProvider;
    public final j.a.a<TransitionTracker> markerProvider;
    public final j.a.a<PendingIntent> pendingIntentProvider;

    public NotificationFactory(j.a.a<f.h.a.a.k.e_2> manager, j.a.a<PendingIntent> pendingIntent,
                               j.a.a<TransitionTracker> marker) {
        this.managerProvider = manager;
        this.pendingIntentProvider = pendingIntent;
        this.markerProvider = marker;
    }

    @Override
    public Object get() {
        return new TransitionRegistry(
                managerProvider.get(), pendingIntentProvider.get(), markerProvider.get());
    }
}
