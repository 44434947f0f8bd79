/*
 * RxJava mapping step that hands each BadgeInfo to the SyncController's validateRequest and then
 * emits it unchanged.
 */
package app.usher;

public final class BadgeRecordMapper implements io.reactivex.functions.Function {
    private final SyncController tracker;

    @Override
    public final Object apply(Object obj) {
        SyncController tracker = this.tracker;
        BadgeInfo badgeInfo = (BadgeInfo) obj;
        // An exception thrown here fails the stream instead of emitting the badge.
        tracker.validateRequest(badgeInfo);
        return badgeInfo;
    }

    public BadgeRecordMapper(SyncController tracker) {
        this.tracker = tracker;
    }
}
