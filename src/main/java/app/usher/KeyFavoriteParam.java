/*
 * Value holder for a key's favorite settings: key id, tag color, favorite name and gesture code.
 * The constructor requires non-null tagColor and favoriteName, which lets equals and hashCode call
 * them without null checks; keyId and gesture are plain ints compared by value.
 */
package app.usher;

public abstract class KeyFavoriteParam extends GestureKeyConfig {

  public final int keyId;

  public final String tagColor;

  public final String favoriteName;

  public final int gesture;

  public KeyFavoriteParam(int keyId, String tagColor, String favoriteName, int gesture) {
    this.keyId = keyId;
    if (tagColor == null) {
      throw new NullPointerException("Null tagColor");
    }
    this.tagColor = tagColor;
    if (favoriteName == null) {
      throw new NullPointerException("Null favoriteName");
    }
    this.favoriteName = favoriteName;
    this.gesture = gesture;
  }

  @Override
  @com.google.gson.annotations.SerializedName("key_id")
  public int getKeyId() {
    return keyId;
  }

  @Override
  @com.google.gson.annotations.SerializedName("gesture")
  public int getGesture() {
    return gesture;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Accepts any GestureKeyConfig before casting, then compares all four fields, the two strings
    // by content.
    if (obj instanceof GestureKeyConfig) {
      KeyFavoriteParam e = (KeyFavoriteParam) obj;
      return (this.keyId == e.keyId)
          && (this.tagColor.equals(e.tagColor))
          && (this.favoriteName.equals(e.favoriteName))
          && (this.gesture == e.gesture);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Int fields are XORed in directly: with keyId 2, the state 1 times 1000003 becomes 1000003
    // XOR 2, which is 1000001.
    h$ ^= keyId;
    h$ *= 1000003;
    h$ ^= tagColor.hashCode();
    h$ *= 1000003;
    h$ ^= favoriteName.hashCode();
    h$ *= 1000003;
    h$ ^= gesture;
    return h$;
  }

  @Override
  public String toString() {
    return "KeyFavoriteParam{"
        + "keyId=" + keyId + ", "
        + "tagColor=" + tagColor + ", "
        + "favoriteName=" + favoriteName + ", "
        + "gesture=" + gesture
        + "}";
  }
}
