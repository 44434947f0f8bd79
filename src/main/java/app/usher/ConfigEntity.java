package app.usher;

/**
 * The key cache layer as the feature gate's config wrapper holds it.
 */
public interface ConfigEntity {
}
