/*
 * Immutable key list item. The constructor rejects a null name or keyLayoutType, stores every
 * argument and copies several into alias fields, and getViewType reports badgeId as the item's
 * view type.
 */
package app.usher;

public abstract class KeyEntity extends CacheItem {

  public final int keyId;

  public final int badgeId;

  public final String name;

  public final boolean favoriteKey;

  public final int keyOrder;

  public final LayoutItemType keyLayoutType;

  /**
   * May be null, since the constructor does not check it; groupKey receives the same reference.
   */
  public final AbstractUsherModel groupKeyEntity;

  /**
   * The group and the favourite flag under the names the list screens read.
   */
  public final AbstractUsherModel groupKey;

  public final boolean selected;

  /**
   * keyId, name, keyOrder and keyLayoutType under the names the key events read.
   */
  public final int id;

  public final String text;

  public final int order;

  public final LayoutItemType layoutType;

  public KeyEntity(int keyId, int badgeId, String name, boolean favoriteKey, int keyOrder,
                   LayoutItemType keyLayoutType, AbstractUsherModel groupKeyEntity) {
    this.keyId = keyId;
    this.badgeId = badgeId;
    // A null name or keyLayoutType throws NullPointerException here, so construction fails before
    // any alias field is set.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.favoriteKey = favoriteKey;
    this.keyOrder = keyOrder;
    if (keyLayoutType == null) {
      throw new NullPointerException("Null keyLayoutType");
    }
    this.keyLayoutType = keyLayoutType;
    this.groupKeyEntity = groupKeyEntity;
    this.groupKey = groupKeyEntity;
    this.selected = favoriteKey;
    this.id = keyId;
    this.text = name;
    this.order = keyOrder;
    this.layoutType = keyLayoutType;
  }

  @Override
  public int getViewType() {
    // View type is badgeId alone, e.g. two keys with badgeId 3 both report type 3 whatever their
    // keyId.
    return badgeId;
  }

  @Override
  public String toString() {
    // Lists only the primary fields; the alias fields are left out because they hold the same
    // values.
    return "KeyEntity{keyId=" + keyId + ", badgeId=" + badgeId + ", name=" + name
        + ", favoriteKey=" + favoriteKey + ", keyOrder=" + keyOrder + ", keyLayoutType="
        + keyLayoutType + ", groupKeyEntity=" + groupKeyEntity + "}";
  }
}
