/*
 * A Dagger factory whose shared INSTANCE returns a new NetworkErrorMapper on each get().
 */
package app.usher;

import dagger.internal.Factory;

public final class HttpClientFactory2 implements Factory {

    public static final HttpClientFactory2 INSTANCE = new HttpClientFactory2();

    @Override
    public Object get() {
        return new NetworkErrorMapper();
    }
}
