package app.badge.management;

import app.usher.TaggedMarker;

/**
 * The user session preferences (AppPreferences) as the badge management screen takes them for
 * its badge list and refresh use cases.
 */
public interface SessionStore extends TaggedMarker {
}
