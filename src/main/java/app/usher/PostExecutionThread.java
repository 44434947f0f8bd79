package app.usher;

/**
 * The post-execution thread under the name the screens' use cases take it by.
 */
public interface PostExecutionThread extends ConfigMarker5 {
}
