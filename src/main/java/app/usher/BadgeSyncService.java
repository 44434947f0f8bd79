package app.usher;

/**
 * The badge sync service: fetches the device's badges and invitations from the server and keeps
 * the badge cache and the badge-limit list up to date.
 */
public interface BadgeSyncService {
}
