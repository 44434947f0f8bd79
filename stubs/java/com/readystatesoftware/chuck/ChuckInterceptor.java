// Stands in for the Chuck HTTP inspector's ChuckInterceptor (com.readystatesoftware.chuck) as the
// app's fork of it has it: the served chuck 1.1.0 lacks the fork's ignore lists, and its
// notification needs the old support library. It records each exchange that passes through the
// OkHttp client in ChuckContentProvider's log; with filtering on, the bodies of requests whose URL
// holds an ignored part are left out and the values of ignored headers are hidden.
package com.readystatesoftware.chuck;

import android.content.Context;

import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public final class ChuckInterceptor implements Interceptor {
    private static final long MAX_CONTENT_LENGTH = 250000L;

    public enum Period {
        ONE_WEEK(TimeUnit.DAYS.toMillis(7));

        final long millis;

        Period(long millis) {
            this.millis = millis;
        }
    }

    public List<String> ignoredUrls = Collections.emptyList();
    public List<String> ignoredHeaders = Collections.emptyList();
    public boolean filterEnabled;
    private Period period = Period.ONE_WEEK;

    /** The exchanges go to ChuckContentProvider's log, so the context is not kept. */
    public ChuckInterceptor(Context context) {
    }

    /** This stand-in posts no notification either way. */
    public ChuckInterceptor showNotification(boolean show) {
        return this;
    }

    public ChuckInterceptor retainDataFor(Period period) {
        this.period = period;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        boolean omitBodies = filterEnabled && ignoredUrls.stream().anyMatch(url::contains);
        StringBuilder entry = new StringBuilder(request.method()).append(' ').append(url).append('\n');
        appendHeaders(entry, request.headers());
        if (!omitBodies && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            entry.append(buffer.readString(Math.min(buffer.size(), MAX_CONTENT_LENGTH), StandardCharsets.UTF_8)).append('\n');
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            ChuckContentProvider.record(entry.append("!! ").append(e).toString(), period.millis);
            throw e;
        }
        entry.append("<- ").append(response.code()).append(' ').append(response.message()).append(" (")
                .append(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)).append(" ms)\n");
        appendHeaders(entry, response.headers());
        if (!omitBodies && response.body() != null) {
            entry.append(response.peekBody(MAX_CONTENT_LENGTH).string()).append('\n');
        }
        ChuckContentProvider.record(entry.toString(), period.millis);
        return response;
    }

    private void appendHeaders(StringBuilder entry, Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            boolean hidden = filterEnabled && ignoredHeaders.stream().anyMatch(headers.name(i)::equalsIgnoreCase);
            entry.append(headers.name(i)).append(": ").append(hidden ? "**" : headers.value(i)).append('\n');
        }
    }
}
