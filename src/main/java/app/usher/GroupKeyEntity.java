/*
 * Holds a layout count, a required total list, a required first group, optional second and third
 * groups and a batch flag. Each list and the flag is also stored under a second field name.
 * equals, hashCode and toString work only over the first set of names, because the second set
 * always holds the same references.
 */
package app.usher;

import java.util.List;

public abstract class GroupKeyEntity extends AbstractUsherModel {
  public final int layoutCount;
  public final List<ModelBase> totalItems;
  public final List<ModelBase> groupItems1;
  public final List<ModelBase> groupItems2;
  public final List<ModelBase> groupItems3;
  public final boolean isBatchKey;
  public final boolean batchKey;
  public final List<ModelBase> totalGroupKeyItemEntityList;
  public final List<ModelBase> groupKeyItemEntity1;
  public final List<ModelBase> groupKeyItemEntity2;
  public final List<ModelBase> groupKeyItemEntity3;

  public GroupKeyEntity(int layoutCount,List<ModelBase> totalGroupKeyItemEntityList,List<ModelBase> groupKeyItemEntity1,List<ModelBase> groupKeyItemEntity2,List<ModelBase> groupKeyItemEntity3,boolean isBatchKey) {
    this.layoutCount = layoutCount;
    // The total list and the first group are required because equals and hashCode call their
    // methods without null checks; the second and third groups may be null.
    if (totalGroupKeyItemEntityList == null) {
      throw new NullPointerException("Null totalGroupKeyItemEntityList");
    }
    this.totalItems = totalGroupKeyItemEntityList;
    if (groupKeyItemEntity1 == null) {
      throw new NullPointerException("Null groupKeyItemEntity1");
    }
    this.groupItems1 = groupKeyItemEntity1;
    this.groupItems2 =groupKeyItemEntity2;
    this.groupItems3 = groupKeyItemEntity3;
    this.isBatchKey = isBatchKey;
    // The batch flag is stored twice, and equals and hashCode read only isBatchKey.
    this.batchKey = isBatchKey;
    // These copy fields assigned just above, so they must stay after those assignments, or the
    // blank finals would be read before they are set.
    this.totalGroupKeyItemEntityList = totalItems;
    this.groupKeyItemEntity1 = groupItems1;
    this.groupKeyItemEntity2 = groupItems2;
    this.groupKeyItemEntity3 = groupItems3;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AbstractUsherModel) {
      GroupKeyEntity that = (GroupKeyEntity) o;
      // The alias fields and batchKey are not compared, since they mirror the fields checked here.
      return layoutCount == that.layoutCount
          && totalItems.equals(that.totalItems)
          && groupItems1.equals(that.groupItems1)
          && (groupItems2 == null ? that.groupItems2 == null : groupItems2.equals(that.groupItems2))
          && (groupItems3 == null ? that.groupItems3 == null : groupItems3.equals(that.groupItems3))
          && isBatchKey == that.isBatchKey;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= layoutCount;
    h *= 1000003;
    h ^= totalItems.hashCode();
    h *= 1000003;
    h ^= groupItems1.hashCode();
    h *= 1000003;
    h ^= (groupItems2 == null ? 0 : groupItems2.hashCode());
    h *= 1000003;
    h ^= (groupItems3 == null ? 0 : groupItems3.hashCode());
    h *= 1000003;
    // The flag maps to 1231 or 1237, the same values Boolean.hashCode uses.
    h ^= (isBatchKey ? 1231 : 1237);
    return h;
  }

  @Override
  public String toString() {
    return new StringBuilder("GroupKeyEntity{layoutCount=").append(layoutCount)
        .append(", totalGroupKeyItemEntityList=").append(totalItems)
        .append(", groupKeyItemEntity1=").append(groupItems1)
        .append(", groupKeyItemEntity2=").append(groupItems2)
        .append(", groupKeyItemEntity3=").append(groupItems3)
        .append(", isBatchKey=").append(isBatchKey)
        .append("}").toString();
  }
}
