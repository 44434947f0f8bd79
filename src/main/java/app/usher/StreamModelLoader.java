package app.usher;

import f.d.a.q.h_2;
import f.d.a.q.n.g_2;
import f.d.a.q.n.n_2;
import f.d.a.q.n.o_2;
import f.d.a.q.n.r_2;

import java.io.InputStream;

public class StreamModelLoader implements n_2<g_2, InputStream> {

    public final j.a.a<o.z> serverProvider;

    /**
     * Every URL model is accepted, so this loader claims all of them.
     */
    @Override public boolean a(g_2 url) {
        return true;
    }

    @Override public n_2.a<InputStream> a(g_2 url, int width, int height, h_2 options) {
        // Fetching is handed to StreamFetcher, which gets the server provider unresolved.
        return new n_2.a<>(url, new StreamFetcher(serverProvider, url));
    }

    public StreamModelLoader(j.a.a<o.z> serverProvider) {
        this.serverProvider = serverProvider;
    }

    public static class Factory implements o_2<g_2, InputStream> {

        public final j.a.a<o.z> serverProvider;

        public Factory(j.a.a<o.z> serverProvider) {
            this.serverProvider = serverProvider;
        }

        @Override public n_2<g_2, InputStream> a(r_2 multiFactory) {
            return new StreamModelLoader(serverProvider);
        }

        /**
         * The factory holds only a provider, so there is nothing to release.
         */
        @Override public void a() {
        }
    }
}
