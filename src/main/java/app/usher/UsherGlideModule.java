package app.usher;

import android.content.Context;

import com.ralrerix.usher.Usher;

import java.io.InputStream;

/**
 * GlideModule to register ModelLoaders
 */
public class UsherGlideModule extends f.d.a.s.d_2 {

    @Override
    public void a(Context context, f.d.a.e_2 glide, f.d.a.k_2 registry) {

        // Usher's component must already be set when Glide registers modules, and it must be the
        // DaggerAppComponent, or the cast throws.
        AppComponent component = Usher.Companion.instance.component;
        StreamModelLoader.Factory factory = new StreamModelLoader.Factory(((DaggerAppComponent) component).imageLoaderClient);

        registry.a_4.b(f.d.a.q.n.g_2.class, InputStream.class, factory);
    }
}
