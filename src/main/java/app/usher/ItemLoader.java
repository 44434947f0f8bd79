/*
 * Blocking read of the stored widget order for a key: calls observeLegacyOrder with the given flag
 * and, on error, retries once with the flag false.
 */
package app.usher;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleDefer;

public class ItemLoader {
    public Marker3 source;

    public ItemLoader(Marker3 marker3) {
        this.source = marker3;
    }

    public List<CacheItem> loadCachedItems(boolean refresh, int keyId) {
        Single observeLegacyOrder = ((WidgetOrderRepository) this.source).observeLegacyOrder(keyId, refresh);
        // The retry is wrapped in a deferred Single, so it is only built if the first read fails.
        Callable callable = () -> ((WidgetOrderRepository) this.source).observeLegacyOrder(keyId, false);
        ObjectHelper.requireNonNull(callable, "singleSupplier is null");
        // blockingGet blocks the caller and rethrows if the retry also fails.
        return (List) observeLegacyOrder.onErrorResumeNext(io.reactivex.plugins.RxJavaPlugins.onAssembly(new SingleDefer(callable))).blockingGet();
    }
}
