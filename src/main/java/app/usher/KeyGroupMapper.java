package app.usher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class KeyGroupMapper {

  /**
   * Groups keys by badgeId; each pair holds a badge id and every key carrying it.
   */
  public List<Pair2<Integer, ArrayList<ComparableValue>>> groupByKey(List<ComparableValue> keyList) {
    return (List) i.c.y.b(keyList)
        .d().a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a)
        .e((i.c.h0.h_2<ComparableValue, Integer>) this::keyIdOf)
        .a((i.c.h0.h_2) (i.c.h0.h_2<i.c.j0.b, i.c.u>) this::collectGroups)
        .f(this::toGroupPair)
        .o()
        .b();
  }

  public final int keyIdOf(ComparableValue key) {
    return ((BadgeKeyValue) key).badgeId;
  }

  public final i.c.u<ArrayList<ComparableValue>> collectGroups(i.c.j0.b<Integer, ComparableValue> group) {
    return group.a((Callable<ArrayList>) ArrayList::new, (i.c.h0.b<ArrayList, ComparableValue>) this::appendItem)
        .d();
  }

  /**
   * Returns the same list it was given, so items build up in one container per group.
   */
  public final ArrayList<ComparableValue> appendItem(ArrayList<ComparableValue> container, ComparableValue item) {
    container.add(item);
    return container;
  }

  /**
   * Every key in a group has the same badge id, so the first entry supplies it; an empty group
   * would throw here.
   */
  public final Pair2<Integer, ArrayList<ComparableValue>> toGroupPair(ArrayList<ComparableValue> group) {
    Integer id = ((BadgeKeyValue) group.get(0)).badgeId;
    return new Pair2<>(id, group);
  }

}
