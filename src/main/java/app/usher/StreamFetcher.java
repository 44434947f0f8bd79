/*
 * Glide data fetcher that loads an image synchronously with OkHttp. loadData builds a request from
 * the GlideUrl and its headers, runs it on the calling thread, and sends the result through
 * onResponse or onFailure to Glide's callback. The response body and the stream opened on it stay
 * in fields so that cleanup can close them after Glide has read the data. The call field is
 * volatile, so cancel can see the running call from another thread.
 */
package app.usher;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Fetches an image URL through the app's OkHttp client. The client is taken from the provider
 * when the load starts.
 */
public class StreamFetcher implements DataFetcher<InputStream>, okhttp3.Callback {
    public final javax.inject.Provider<okhttp3.OkHttpClient> serverProvider;
    public final GlideUrl url;
    public InputStream stream;
    public okhttp3.ResponseBody responseBody;
    public DataCallback<? super InputStream> callback;
    public volatile okhttp3.Call call;

    public StreamFetcher(javax.inject.Provider<okhttp3.OkHttpClient> serverProvider, GlideUrl url) {
        this.serverProvider = serverProvider;
        this.url = url;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        // toStringUrl gives Glide's escaped form of the URL, and each header the GlideUrl carries
        // is copied onto the request.
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder().url(url.toStringUrl());
        for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
            requestBuilder.addHeader(header.getKey(), header.getValue());
        }
        this.callback = callback;
        call = serverProvider.get().newCall(requestBuilder.build());
        // on Glide's own thread, as its other fetchers: the app's error interceptor answers an HTTP
        // error (a badge without a photo: 404) with an ErrorCodeException, which goes to Glide
        try {
            // onResponse is called directly rather than through enqueue, so Glide's callback fires
            // before loadData returns.
            onResponse(call, call.execute());
        } catch (IOException e) {
            onFailure(call, e);
        } catch (ErrorCodeException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(@NonNull okhttp3.Call call, @NonNull okhttp3.Response response) {
        responseBody = response.body();
        if (response.isSuccessful() && responseBody != null) {
            long contentLength = responseBody.contentLength();
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            // A non-2xx status, or a 2xx answer without a body, fails with an HttpException that
            // carries the status code and message.
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }

    @Override
    public void cleanup() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored: the stream is being dropped anyway.
        }
        // The body is closed after the stream that reads from it, which releases the response's
        // resources.
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public void cancel() {
        // Reads the volatile field once, so the null check and the cancel act on the same call;
        // before loadData runs it is null and nothing happens.
        okhttp3.Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
