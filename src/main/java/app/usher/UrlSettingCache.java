package app.usher;

/**
 * The scanner log table as the history clearing reaches it; see {@link SqliteUrlSettingCache}.
 */
public interface UrlSettingCache {
}
