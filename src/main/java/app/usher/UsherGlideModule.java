package app.usher;

import android.content.Context;

import com.ralrerix.usher.Usher;

import java.io.InputStream;
import app.usher.di.AppComponent;

/**
 * GlideModule to register ModelLoaders
 */
public class UsherGlideModule extends com.bumptech.glide.module.LibraryGlideModule {

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, com.bumptech.glide.Registry registry) {

        // Usher's component must already be set when Glide registers modules.
        AppComponent component = Usher.SingletonHolder.INSTANCE.component;
        StreamModelLoader.Factory factory = new StreamModelLoader.Factory(((AppComponent) component).imageLoaderClient);

        registry.replace(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class, factory);
    }
}
