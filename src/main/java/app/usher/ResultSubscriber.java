/*
 * Each value received in b is cast to ExpiringSettings and forwarded, with the stored controller,
 * to LocationTrackingController.handleConfigChange. a passes the throwable to s.a.a.d.a, and c
 * does nothing.
 */
package app.usher;

public class ResultSubscriber extends i.c.k0.a {

    public final LocationTrackingController controller;

    public ResultSubscriber(LocationTrackingController controller) {
        this.controller = controller;
    }

    @Override
    public void b(Object value) {
        ExpiringSettings settings = (ExpiringSettings) value;
        LocationTrackingController.handleConfigChange(controller, settings);
    }

    @Override
    public void a(Throwable e) {
        s.a.a.d.a(e);
    }

    @Override
    public void c() {
    }
}
