/*
 * Glide model loader that claims every GlideUrl and hands each load to a StreamFetcher built from
 * the OkHttp client provider and the URL. The URL also serves as the key of the load data. The
 * nested factory is what Glide calls to create loaders: each build returns a new loader sharing
 * the same provider, and teardown has nothing to release.
 */
package app.usher;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class StreamModelLoader implements ModelLoader<GlideUrl, InputStream> {

    public final javax.inject.Provider<okhttp3.OkHttpClient> serverProvider;

    @Override public boolean handles(GlideUrl url) {
        return true;
    }

    @Override public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
        return new ModelLoader.LoadData<>(url, new StreamFetcher(serverProvider, url));
    }

    public StreamModelLoader(javax.inject.Provider<okhttp3.OkHttpClient> serverProvider) {
        this.serverProvider = serverProvider;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        public final javax.inject.Provider<okhttp3.OkHttpClient> serverProvider;

        public Factory(javax.inject.Provider<okhttp3.OkHttpClient> serverProvider) {
            this.serverProvider = serverProvider;
        }

        @Override public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new StreamModelLoader(serverProvider);
        }

        @Override public void teardown() {
        }
    }
}
