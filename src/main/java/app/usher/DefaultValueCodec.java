package app.usher;

/**
 * A value codec as the push token sync calls it.
 */
public interface DefaultValueCodec extends ValueCodec {
    String decode(String value);

    String encode(String value);
}
