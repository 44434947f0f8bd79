package app.usher;

/**
 * A favourite key as sent to the server: the key's id and its gesture (GestureKeyConfig).
 */
public interface KeyFavorite {

    int getKeyId();

    int getGesture();
}
