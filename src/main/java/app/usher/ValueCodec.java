package app.usher;

/**
 * The codec that the push token store keeps its tokens with.
 */
public interface ValueCodec {
}
