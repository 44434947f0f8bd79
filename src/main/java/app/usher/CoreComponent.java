package app.usher;

/**
 * The app component the tracking graph of {@link LocationTrackingManager} is built from.
 */
public class CoreComponent extends AppComponent {
    public CoreComponent(app.usher.di.AppComponent component) {
        super(component);
    }
}
