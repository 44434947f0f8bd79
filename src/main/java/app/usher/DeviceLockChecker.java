/*
 * Reports whether the keyguard is restricting input, using an Android Context reached through the
 * context field. The constructor stores nine injected collaborators, but the code here reads only
 * context. The other collaborators, and the notificationCache field that is set from outside, are
 * kept for other code. isLocked is the public entry point and delegates to isKeyguardLocked.
 */
package app.usher;

import android.app.KeyguardManager;

public class DeviceLockChecker {
    public final Callback4 keyStore;
    public final RequestListener cardReader;
    public final BadgeSource preferences;
    public final ServerTokenRepository serverEntityRepository;
    public final PushMessageBuilder logger;
    public final AccessEventListener context;
    public final PushMessageParser scheduler;
    public final ItemValidator timeProvider;
    public final ServerAddressResolver settings;
    /** The inbox's cached pages, which a new inbox push joins (the GCM listener's notification cache). */
    public NotificationCache notificationCache;

    /**
     * Parameters take settings eighth and timeProvider ninth, the reverse of the field order, so
     * callers must follow this signature rather than the field list.
     */
    public DeviceLockChecker(Callback4 keyStore, RequestListener cardReader, BadgeSource preferences,
            ServerTokenRepository serverEntityRepository, PushMessageBuilder logger, AccessEventListener context,
            PushMessageParser scheduler, ServerAddressResolver settings, ItemValidator timeProvider) {
        this.keyStore = keyStore;
        this.cardReader = cardReader;
        this.preferences = preferences;
        this.serverEntityRepository = serverEntityRepository;
        this.logger = logger;
        this.context = context;
        this.scheduler = scheduler;
        this.timeProvider = timeProvider;
        this.settings = settings;
    }

    public final boolean isKeyguardLocked() {
        // The context field must really be a DeviceCapabilities, or this cast throws
        // ClassCastException. The result is what inKeyguardRestrictedInputMode reports, or false
        // when no KeyguardManager service is returned.
        KeyguardManager keyguardManager = (KeyguardManager) ((DeviceCapabilities) context).context.getSystemService("keyguard");
        return keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode();
    }

    public final boolean isLocked() {
        return isKeyguardLocked();
    }
}
