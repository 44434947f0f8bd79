/*
 * API response wrapping a list of entities, whose equals and hashCode defer entirely to the list,
 * treating a null list as its own case.
 */
package app.usher;

import java.util.List;

public class InboxDto extends  ApiResponse {

  public final List<BaseUsherEntity> inboxBeanList;

  public InboxDto(List inboxBeanList) {
    // The list is kept by reference, so later changes to it alter equality and hash.
    this.inboxBeanList = inboxBeanList;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof InboxDto) {
      InboxDto e = (InboxDto) obj;
      return this.inboxBeanList == null ? e.inboxBeanList == null : this.inboxBeanList.equals(e.inboxBeanList);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (inboxBeanList == null) ? 0 : inboxBeanList.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "InboxDto{"
        + "inboxBeanListList=" + inboxBeanList
        + "}";
  }

  /**
   * Adds only a public list field to ApiResponse.Builder.
   */
  public static final class InboxDtoBuilder extends ApiResponse.Builder {
    public List<BaseUsherEntity> inboxBeanList;
  }
}
