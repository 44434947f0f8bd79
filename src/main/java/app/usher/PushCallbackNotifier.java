package app.usher;

/**
 * The type BadgeSyncRepository is bound under in the component (KeyDetailListener), with the org
 * fetch BadgeNameResolver calls on it.
 */
public interface PushCallbackNotifier extends KeyDetailRepository {
}
