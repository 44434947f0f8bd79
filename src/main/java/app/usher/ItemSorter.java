/*
 * Orders key models by five keys in turn: favourites first, then higher localKeyOrder, then lower
 * badgeId, then lower keyOrder, then name. sortItems passes the list through an RxJava sorted list
 * and blocks the calling thread until the new sorted list is ready.
 */
package app.usher;

import java.util.Comparator;
import java.util.List;

public class ItemSorter {
    /**
     * Returns a negative number when the first item sorts earlier. Example: if only the second
     * item is a favourite, Boolean.compare(true, false) gives 1, so the second comes first. With
     * equal flags and localKeyOrder 5 against 3, 3 - 5 gives -2, so the order-5 item comes first.
     */
    public final int compare(ComparableValue paramComparableValue1, ComparableValue paramComparableValue2) {
        int comparableValue = Boolean.compare(((KeyEntity) ((KeyModel) paramComparableValue2).keyEntity).favoriteKey, ((KeyEntity) ((KeyModel) paramComparableValue1).keyEntity).favoriteKey);
        if (comparableValue == 0) {
            comparableValue = ((KeyModel) paramComparableValue2).localKeyOrder - ((KeyModel) paramComparableValue1).localKeyOrder;
            if (comparableValue == 0) {
                comparableValue = ((KeyModel) paramComparableValue1).badgeId - ((KeyModel) paramComparableValue2).badgeId;
                if (comparableValue == 0) {
                    KeyEntity keyEntity1 = (KeyEntity) ((KeyModel) paramComparableValue1).keyEntity;
                    KeyEntity keyEntity2 = (KeyEntity) ((KeyModel) paramComparableValue2).keyEntity;
                    comparableValue = keyEntity1.keyOrder - keyEntity2.keyOrder;
                    if (comparableValue == 0) {
                        // Names are compared with String.compareTo, so case matters and a null
                        // name throws NullPointerException.
                        comparableValue = keyEntity1.name.compareTo(keyEntity2.name);
                    }
                }
            }
        }
        return comparableValue;
    }

    public List<ComparableValue> sortItems(List<ComparableValue> paramList) {
        return (List) io.reactivex.Single.just(paramList).toObservable().flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .toSortedList((Comparator<ComparableValue>) this::compare).blockingGet();
    }

    /**
     * Sorts with compare, under the name the widget list's key loader calls.
     */
    public List<ComparableValue> save(List<ComparableValue> items) {
        return sortItems(items);
    }
}
