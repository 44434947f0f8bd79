/*
 * On each call, loads the sorted items from the source and returns a new list of those whose orgId
 * equals the given id, in source order.
 */
package app.usher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Filters the loaded items by org id.
 */
public class DeviceFilter {

  public SortedItemLoader source;

  public DeviceFilter(SortedItemLoader source) {
    this.source = source;
  }

  public List<DefaultSettings> filterById(int orgId) {
    List<DefaultSettings> users = this.source.loadSortedItems();
    List<DefaultSettings> list = new ArrayList<DefaultSettings>();
    Iterator<DefaultSettings> iter = users.iterator();
    while (iter.hasNext()) {
      DefaultSettings config = iter.next();
      // Each item must be a BadgeValue, or this cast throws ClassCastException.
      if (((BadgeValue) config).orgId == orgId) {
        list.add(config);
      }
    }
    return list;
  }
}
