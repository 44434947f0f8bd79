package app.usher;

public final class BadgeRecordMapper implements i.c.h0.h_2 {
    private final SyncController tracker;

    @Override
    public final Object apply(Object obj) {
        SyncController tracker = this.tracker;
        BadgeInfo badgeInfo = (BadgeInfo) obj;
        tracker.validateRequest(badgeInfo);
        return badgeInfo;
    }

    public BadgeRecordMapper(SyncController tracker) {
        this.tracker = tracker;
    }
}
