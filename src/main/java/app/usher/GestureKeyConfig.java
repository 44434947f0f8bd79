/*
 * Abstract key favorite exposing a key id and a gesture, serialized under the JSON names key_id
 * and gesture.
 */
package app.usher;

public abstract class GestureKeyConfig implements KeyFavorite {
    @com.google.gson.annotations.SerializedName("key_id")
    public abstract int getKeyId();

    @com.google.gson.annotations.SerializedName("gesture")
    public abstract int getGesture();
}
