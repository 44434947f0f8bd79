package app.usher;

/**
 * The application's component as the context provider holds it; callers cast it to the app
 * component.
 */
public interface ApplicationComponent {
}
