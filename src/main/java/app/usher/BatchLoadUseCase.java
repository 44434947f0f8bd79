/*
 * Loads one RequestConfig per entry in ids and gathers every result, failures included, into one
 * list of id/config pairs. createObservable expands the array into a stream, runs loadEntry for
 * each id through the shared StoredValueLoader, and collects the pairs with toList.
 */
package app.usher;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.List;

public class BatchLoadUseCase extends BaseLoader<List<Pair2<Integer, RequestConfig>>>
{

    public BatchLoadUseCase(TaskExecutor taskexecutor, SchedulerHolder schedulerholder, StoredValueLoader storedvalueloader)
    {
        super(taskexecutor, schedulerholder);
        query = storedvalueloader;
    }

    // Loads one entry; a failed load yields a pair with a null value instead of an error.
    public final synchronized ObservableSource<Pair2<Integer, RequestConfig>> loadEntry(int index)
    {
        // Synchronized so that setting the shared loader's index and building its observable
        // happen as one step with respect to other calls on this instance.
        StoredValueLoader storedvalueloader = query;
        storedvalueloader.index = index;
        Single single = storedvalueloader.createObservable().map(requestconfig -> {
            Integer integer1 = index;
            return new Pair2<>(integer1, requestconfig);
        });
        Integer integer = index;
        return single.onErrorReturnItem(new Pair2(integer, null)).toObservable();
    }

    public final List<Integer> toIntegerList(int ai[])
    {
        List<Integer> arraylist = new ArrayList<>(ai.length);
        int j = ai.length;
        for(int i = 0; i < j;)
        {
            arraylist.add(Integer.valueOf(ai[i]));
            i++;
        }

        return arraylist;
    }

    @Override
    public Single<List<Pair2<Integer, RequestConfig>>> createObservable()
    {
        // ids must be set first, because Single.just rejects null; an empty array gives an empty
        // list. Pairs arrive in the order the loads finish, which flatMap does not tie to the
        // order of ids. For example, ids {3, 7} with the load for 7 failing yields (3, config) and
        // (7, null).
        return Single.just(ids).map(this::toIntegerList).toObservable()
                .flatMap((Function)(Function<List, Observable>)Observable::fromIterable)
                .flatMap((Function)(Function<Integer, ObservableSource>)this::loadEntry)
                .toList();
    }

    public int ids[];
    public StoredValueLoader query;

}
