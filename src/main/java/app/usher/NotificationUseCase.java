package app.usher;

/**
 * The account sync the main screen's presenter runs on start, built from the repositories under
 * the names the main screen gives them.
 */
public class NotificationUseCase extends AccountSyncTask {
    public NotificationUseCase(UserRepository userRepository, SchedulerHolder accountRepository,
            PreferenceRepository preferenceRepository, NotificationRepository notificationRepository) {
        super(userRepository, accountRepository, preferenceRepository, notificationRepository);
    }
}
