/*
 * Splits a list of keys into groups that share the same badgeId and returns each group paired with
 * that id. The RxJava chain is blocked on synchronously, so the caller gets the finished list.
 */
package app.usher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class KeyGroupMapper {

  /**
   * An empty input yields an empty list. Any element that is not a KeyModel fails the cast in
   * keyIdOf with a ClassCastException.
   */
  public List<Pair2<Integer, ArrayList<ComparableValue>>> groupByKey(List<ComparableValue> keyList) {
    return (List) io.reactivex.Single.just(keyList)
        .toObservable().flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
        .groupBy((io.reactivex.functions.Function<ComparableValue, Integer>) this::keyIdOf)
        .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<io.reactivex.observables.GroupedObservable, io.reactivex.ObservableSource>) this::collectGroups)
        .map((io.reactivex.functions.Function<ArrayList<ComparableValue>, Pair2<Integer, ArrayList<ComparableValue>>>) this::toGroupPair)
        .toList()
        .blockingGet();
  }

  public final int keyIdOf(ComparableValue key) {
    return ((KeyModel) key).badgeId;
  }

  public final io.reactivex.ObservableSource<ArrayList<ComparableValue>> collectGroups(io.reactivex.observables.GroupedObservable<Integer, ComparableValue> group) {
    return (io.reactivex.ObservableSource) group.collect(ArrayList::new, (io.reactivex.functions.BiConsumer<ArrayList, ComparableValue>) this::appendItem)
        .toObservable();
  }

  public final ArrayList<ComparableValue> appendItem(ArrayList<ComparableValue> container, ComparableValue item) {
    container.add(item);
    return container;
  }

  public final Pair2<Integer, ArrayList<ComparableValue>> toGroupPair(ArrayList<ComparableValue> group) {
    // Each group holds at least one item, since groupBy only opens a group on its first element.
    // So get(0) cannot fail, and its badgeId equals the group key.
    Integer id = ((KeyModel) group.get(0)).badgeId;
    return new Pair2<>(id, group);
  }

}
