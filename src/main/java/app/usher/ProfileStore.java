package app.usher;

/**
 * The notifier of changed badges (ChangeNotifier) as the org login screen names it.
 */
public interface ProfileStore {
}
