package app.usher.core;

import app.usher.Marker3;

/**
 * The local key cache layer: the store that keeps the keys' local order (WidgetOrderRepository).
 */
public interface CacheLayer extends Marker3, app.usher.ConfigEntity {
}
