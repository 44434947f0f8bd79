/*
 * Gives Glide a stream loader for GlideUrl models, so image requests read their bytes through the
 * app component's client instead of Glide's default loader.
 */
package app.usher;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.ralrerix.usher.Usher;

import app.usher.di.AppComponent;

import java.io.InputStream;

/**
 * GlideModule to register ModelLoaders
 */
public class UsherGlideModule extends com.bumptech.glide.module.LibraryGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

        // The app component has to exist when Glide builds its registry; a null component fails on
        // the next line.
        AppComponent component = Usher.Companion.instance.component;
        StreamModelLoader.Factory factory = new StreamModelLoader.Factory(component.imageLoaderClient);

        registry.replace(GlideUrl.class, InputStream.class, factory);
    }
}
