/*
 * Turns key beans into layout items for a key list. Each bean becomes a KeyRecord carrying its id,
 * badge id, name, favourite flag and order. When its resource settings define columns, it also
 * gets a LayoutGroupKeys describing those columns. Column keys become ResourceSpan entries that
 * split a fixed width of 840 evenly. The full set of their resource ids is compared with the three
 * id lists of filterSource to choose a garage, elevator or default view type.
 */
package app.usher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KeyLayoutBuilder {

  /**
   * May be null, in which case every item gets the default layout type.
   */
  public final ModelBase.ListHolder filterSource;


  public KeyLayoutBuilder(final ModelBase.ListHolder filterSource) {
    this.filterSource = filterSource;
  }

  /**
   * Returns null for null input. Every element must be a KeyFavoriteBean: its keyOrder is kept and
   * the item is marked favourite, while the inner keyBean supplies the rest.
   */
  public List<CacheItem> mapLayoutEntities(Collection<AbstractHolder> items, int accessGroupBadgeId) {
    if (items == null) {
      return null;
    }
    List<CacheItem> testKeyLayoutItemList = new ArrayList<>(items.size());
    for (AbstractHolder keyFavoriteBean : items) {
      KeyFavoriteBean keyFavoriteBean1 = (KeyFavoriteBean) keyFavoriteBean;
      testKeyLayoutItemList.add(toLayoutItem(keyFavoriteBean1.keyOrder, true, keyFavoriteBean1.keyBean,
                                             accessGroupBadgeId));
    }
    return testKeyLayoutItemList;
  }

  /**
   * Plain keys get order 0 and favourite false; null input returns null.
   */
  public List<CacheItem> mapKeyLayouts(Collection<BaseResult> items, int accessGroupBadgeId) {
    if (items == null) {
      return null;
    }
    List<CacheItem> testKeyLayoutItemList = new ArrayList<>(items.size());
    for (BaseResult keyBean : items) {
      testKeyLayoutItemList.add(toLayoutItem(0, false, keyBean, accessGroupBadgeId));
    }

    return testKeyLayoutItemList;
  }

  public final CacheItem toLayoutItem(int order, boolean isFavoriteKey, BaseResult keyBean, int accessGroupBadgeId) {
    LayoutNode keyResourceBean = ((KeyBean) keyBean).resource;
    Integer keyId = ((KeyBean) keyBean).id;
    Integer badgeId = accessGroupBadgeId;
    String name = ((KeyBean) keyBean).name;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    CacheItem.LayoutItemType keyLayoutType = CacheItem.LayoutItemType.LAYOUT_ITEM_VIEW_TYPE_DEFAULT;
    if (keyLayoutType == null) {
      throw new NullPointerException("Null keyLayoutType");
    }
    Integer keyOrder = order;
    Boolean favoriteKey = isFavoriteKey;

    // Each level of resource, settings and layout may be absent. Any null along the chain leaves
    // columns null, and the item gets no layout details.
    BaseModel7 settings = keyResourceBean == null ? null : ((KeyResourceBean) keyResourceBean).settings;
    AbstractAdapter resourceLayout = settings == null ? null : ((KeyResourceSettings) settings).layout;
    List<BaseRequestTask> columns = resourceLayout == null ? null : ((KeyResourceSettings2) resourceLayout).columns;

    Pair2<List<List<ResourceSpan>>, List<ResourceSpan>> keyColumnWithSpans;
    if (columns == null) {
      keyColumnWithSpans = null;
    } else {
      List<List<ResourceSpan>> columnList = new ArrayList<>();
      List<ResourceSpan> spanList = new ArrayList<>();
      int colNumber = 0;
      for (KeyColumnSettings column : (List<KeyColumnSettings>) (List) columns) {
        List<AbstractHolder2> keys =
            column.keys;
        // Columns with no keys are skipped and do not advance colNumber, so colNumber numbers only
        // the non-empty columns, in order, starting from 1.
        if (keys != null && keys.size() > 0) {
          colNumber++;
          List<ResourceSpan> rowList = new ArrayList<>();
          // 840 is divisible by every key count from 1 to 8
          int span = 840 / keys.size();
          // Every key in a column gets the same span; for example, three keys give 280 each,
          // summing to 840.
          for (KeyResourceItem keyResource : (List<KeyResourceItem>) (List) keys) {
            String description = keyResource.resourceName;
            if (description == null) {
              throw new NullPointerException("Null resourceName");
            }
            String resourceId = keyResource.resourceId;
            if (resourceId == null) {
              throw new NullPointerException("Null resourceId");
            }
            Integer spanValue = span;
            Integer colNumberValue = colNumber;
            String missing = "";
            if (spanValue == null) {
              missing += " span";
            }
            if (colNumberValue == null) {
              missing += " colNumber";
            }
            if (!missing.isEmpty()) {
              throw new IllegalStateException("Missing required properties:" + missing);
            }

            ResourceSpan resourceSpan = new ResourceSpan(resourceId, spanValue, colNumberValue, description);
            rowList.add(resourceSpan);
            // spanList collects the spans of all columns in one flat list, which is used below for
            // the view-type match.
            spanList.add(resourceSpan);
          }
          columnList.add(rowList);
        }
      }
      keyColumnWithSpans = new Pair2<>(columnList, spanList);
    }

    String resourceType = keyResourceBean == null ? null : ((KeyResourceBean) keyResourceBean).resourceType;
    LayoutGroupKeys layoutDetails = null;

    // Layout details are built only when at least one column had keys.
    if (keyColumnWithSpans != null && !keyColumnWithSpans.first.isEmpty()) {
      List<List<ResourceSpan>> groupKeyItemEntitiesList = keyColumnWithSpans.first;
      List totalGroupKeyItemEntityList = keyColumnWithSpans.second;

      int layout = groupKeyItemEntitiesList.size();
      // The garage check runs first. If the spans match the second or third list and also the
      // first list, garage wins over elevator.
      boolean isGarage = filterSource != null &&
          (allKeysMatch(filterSource.getSecondList(), totalGroupKeyItemEntityList) || allKeysMatch(filterSource.getThirdList(), totalGroupKeyItemEntityList));
      if (isGarage) {
        keyLayoutType = CacheItem.LayoutItemType.LAYOUT_ITEM_VIEW_TYPE_GARAGE;
      } else if (filterSource != null &&
          allKeysMatch(filterSource.getFirstList(), totalGroupKeyItemEntityList)) {
        keyLayoutType = CacheItem.LayoutItemType.LAYOUT_ITEM_VIEW_TYPE_ELEVATOR;
      } else {
        keyLayoutType = CacheItem.LayoutItemType.LAYOUT_ITEM_VIEW_TYPE_DEFAULT;
      }
      if (keyLayoutType == null) {
        throw new NullPointerException("Null keyLayoutType");
      }
      Integer layoutCount = layout;
      if (totalGroupKeyItemEntityList == null) {
        throw new NullPointerException("Null totalGroupKeyItemEntityList");
      }
      // A null resourceType reaches equals here and throws a NullPointerException; only the exact
      // string "batch" marks a batch key.
      Boolean isBatchKey = resourceType.equals("batch");

      List<ResourceSpan> groupKeyItemEntity1 = null;
      List<ResourceSpan> groupKeyItemEntity2 = null;
      List<ResourceSpan> groupKeyItemEntity3 = null;

      // Only two or three columns fill the extra slots; a single column, or four or more, keeps
      // just the first column. Example: four non-empty columns give layoutCount 4 but set only
      // groupKeyItemEntity1, while totalGroupKeyItemEntityList still holds the spans of all four.
      if (layout == 2) {
        groupKeyItemEntity1 = groupKeyItemEntitiesList.get(0);
        if (groupKeyItemEntity1 == null) {
          throw new NullPointerException("Null groupKeyItemEntity1");
        }
        groupKeyItemEntity2 = groupKeyItemEntitiesList.get(1);
      } else if (layout == 3) {
        groupKeyItemEntity1 = groupKeyItemEntitiesList.get(0);
        if (groupKeyItemEntity1 == null) {
          throw new NullPointerException("Null groupKeyItemEntity1");
        }
        groupKeyItemEntity2 = groupKeyItemEntitiesList.get(1);
        groupKeyItemEntity3 = groupKeyItemEntitiesList.get(2);
      } else {
        groupKeyItemEntity1 = groupKeyItemEntitiesList.get(0);
        if (groupKeyItemEntity1 == null) {
          throw new NullPointerException("Null groupKeyItemEntity1");
        }
      }
      String missing = "";
      if (layoutCount == null) {
        missing += " layoutCount";
      }
      if (isBatchKey == null) {
        missing += " isBatchKey";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      layoutDetails = new LayoutGroupKeys(layoutCount, totalGroupKeyItemEntityList, groupKeyItemEntity1,
                                          groupKeyItemEntity2, groupKeyItemEntity3, isBatchKey);
    }

    String missing = "";
    if (keyId == null) {
      missing += " keyId";
    }
    if (badgeId == null) {
      missing += " badgeId";
    }
    if (name == null) {
      missing += " name";
    }
    if (favoriteKey == null) {
      missing += " favoriteKey";
    }
    if (keyOrder == null) {
      missing += " keyOrder";
    }
    if (keyLayoutType == null) {
      missing += " keyLayoutType";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // layoutDetails stays null when the bean has no columns, or none with keys.
    return new KeyRecord(keyId, badgeId, name, favoriteKey, keyOrder, keyLayoutType, layoutDetails);
  }

  /**
   * Returns true when both lists have the same size and every id in keyIds is the resourceId of
   * some item. Duplicates are not counted: keyIds [a, a] against items [a, b] leaves no id in the
   * set and returns true, while keyIds [a, b] against [a, a] leaves b and returns false. A null
   * keyIds throws a NullPointerException.
   */
  public final boolean allKeysMatch(List<String> keyIds, List<ModelBase> items) {
    if (keyIds.size() != items.size()) {
      return false;
    }
    Set<String> itemIdHashSet = new HashSet<>(keyIds);
    for (ModelBase item : items) {
      ModelBase resourceSpan = item;
      if (itemIdHashSet.contains(((ResourceDescriptor) resourceSpan).resourceId)) {
        itemIdHashSet.remove(((ResourceDescriptor) resourceSpan).resourceId);
      }
    }

    return itemIdHashSet.isEmpty();
  }
}
