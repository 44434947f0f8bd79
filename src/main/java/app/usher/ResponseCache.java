/*
 * Stores and reads ComponentBase responses in a database cache keyed by three values: the hash of
 * the current server URL, a caller-supplied int key and the fixed cache type 4. Writes run on the
 * executor through CacheWriteTask, and reads run lazily inside a Single. Both therefore look up
 * the current server token only when they actually execute, not when they are requested.
 */
package app.usher;

import java.lang.reflect.Type;

public class ResponseCache {
    public final AccessRecordValidator cache;
    public AppMarker configProvider;
    public final TaskExecutor executor;

    /**
     * cache and executor are required, but configProvider is not checked here; it must be a
     * ServerTokenRepository by the time a task or load runs.
     */
    public ResponseCache(AccessRecordValidator cache, AppMarker configProvider, TaskExecutor executor) {
        if (null == executor || null == cache) {
            throw new IllegalArgumentException("Invalid null parameter");
        }
        this.cache = cache;
        this.configProvider = configProvider;
        this.executor = executor;
    }

    /**
     * Returns at once and the write happens later on the executor, so a loadResponse issued right
     * after may not see it yet.
     */
    public void saveResponse(int cacheKey, ComponentBase response) {
        final CacheWriteTask cacheWriteTask = new CacheWriteTask(configProvider, cache,
                response, cacheKey);
        executor.execute(cacheWriteTask);
    }

    public io.reactivex.Single<ComponentBase> loadResponse(int cacheKey) {
        return io.reactivex.Single.fromCallable(() -> {
            ServerTokenRepository tokenRepository = (ServerTokenRepository) configProvider;
            ServerConfig2 currentToken = (ServerConfig2) tokenRepository.getCurrentToken();
            // Scoping by the URL's hashCode keeps entries of different servers apart only as far
            // as their hashes differ.
            int serverHash = currentToken.serverUrl.hashCode();
            AccessRecordValidator cache = this.cache;
            Listener3 repository = cache.repository;
            UsherDao handler = (UsherDao) repository;
            int cacheType = 4;
            CacheConfig entity = handler.findEntry(serverHash, cacheKey, cacheType);
            if (null != entity) {
                String response = ((CacheEntity) entity).content;
                if (null != response) {
                    Object cacheResponse = cache.builder.gson.fromJson(response, (Type) ComponentBase.class);
                    return com.google.gson.internal.Primitives.wrap(ComponentBase.class).cast(cacheResponse);
                }
            }
            // When there is no entry or no stored content the callable returns null, which RxJava
            // 2's fromCallable delivers as a NullPointerException error rather than as a success.
            return null;
        });
    }

    public static class CacheWriteTask implements Runnable {
        public final ComponentBase payload;
        public final AccessRecordValidator cache;
        public AppMarker configProvider;
        public final int pageIndex;

        public CacheWriteTask(AppMarker configProvider, AccessRecordValidator cache, ComponentBase payload, int
                pageIndex) {
            this.payload = payload;
            this.cache = cache;
            this.configProvider = configProvider;
            this.pageIndex = pageIndex;
        }

        @Override
        public void run() {
            ServerTokenRepository tokenRepository = (ServerTokenRepository) configProvider;
            ServerConfig2 currentToken = (ServerConfig2) tokenRepository.getCurrentToken();
            int serverHash = currentToken.serverUrl.hashCode();
            AccessRecordValidator cache = this.cache;
            int offset = this.pageIndex;
            ComponentBase payload = this.payload;
            Listener3 repository = cache.repository;
            int cacheType = 4;
            CacheConfig entityForSave = cache.createRecord(serverHash, offset, payload, cacheType);
            UsherDao handler = (UsherDao) repository;
            handler.saveEntry(entityForSave);
        }
    }
}
