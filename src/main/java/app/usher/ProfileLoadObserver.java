/*
 * Single-result observer that passes a loaded ExpiringSettings to
 * LocationTrackingController.handleConfigChange along with its owner, and hands any error to
 * s.a.a.d.a.
 */
package app.usher;

public class ProfileLoadObserver extends i.c.k0.b {
    public final LocationTrackingController owner;

    public ProfileLoadObserver(LocationTrackingController owner) {
        this.owner = owner;
    }

    @Override
    public void a(Throwable th) {
        s.a.a.d.a(th);
    }

    @Override
    public void onSuccess(Object o) {
        // A result of any other type throws ClassCastException here.
        ExpiringSettings settings = (ExpiringSettings) o;
        LocationTrackingController.handleConfigChange(this.owner, settings);
    }
}
