/*
 * Empty interface; GestureSyncTask casts it to SyncTargetImpl to send gestures.
 */
package app.usher;

public interface SyncTarget {}
