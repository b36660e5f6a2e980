/*
 * Loads a remote InputStream asynchronously. First, loadData builds a request from the model's URL
 * and headers, stores the callback and enqueues a call with this object as its handler. On a
 * successful response, onResponse wraps the body's stream together with its content length and
 * hands it to the callback; otherwise it reports an HTTP error with the message and code.
 * onFailure forwards the IOException instead. The cancel method stops the in-flight call, and
 * cleanup closes the stream and body and clears the callback. loadData must run before either
 * response handler, because both of them read the callback it sets.
 */
package obfuscated;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public class OkHttpDataFetcher implements DataFetcher<InputStream>, Callback3
{
    public ExpectedLengthInputStream stream;
    public AttachmentFile responseBody;
    public DataFetcher.DataCallback callback;

    public final FetchModel model;

    public final CallFactory callFactory;

    /**
     * Volatile so that a cancel from another thread sees the call that loadData assigned.
     */
    public volatile HttpCall call;

    public OkHttpDataFetcher(CallFactory callFactory, FetchModel model)
    {
        this.callFactory = callFactory;
        this.model = model;
    }

    @Override
    public Class getDataClass()
    {
        return InputStream.class;
    }

    @Override
    public void cleanup()
    {
        // A failure while closing the stream is swallowed, so the body still gets closed and the
        // callback still gets cleared.
        try
        {
            if (stream != null)
            {
                stream.close();
            }
        }
        catch (IOException e)
        {
        }
        if (responseBody != null)
        {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public void onFailure(HttpCall call, IOException e)
    {
        if (Log.isLoggable(TAG, Log.DEBUG))
        {
            Log.d(TAG, "OkHttp failed to obtain result", e);
        }
        callback.onLoadFailed(e);
    }

    @Override
    public void cancel()
    {
        // Reading the volatile field once into a local makes the null check and the cancel act on
        // the same call.
        HttpCall local = call;
        if (local != null)
        {
            local.cancel();
        }
    }

    @Override
    public DataSource3 getDataSource()
    {
        return DataSource3.REMOTE;
    }

    @Override
    public void onResponse(HttpCall call, ServerResponse response )
    {
        responseBody = response.body;
        if (response.isSuccessful())
        {
            // Fails with the given message if a successful response carries no body. The length is
            // passed on together with the body's input stream.
            long contentLength = Preconditions2.checkNotNull(responseBody, "Argument must not be null").contentLength();
            stream = new ExpectedLengthInputStream(responseBody.source().inputStream(), contentLength);
            callback.onDataReady(stream);
        }
        else
        {
            callback.onLoadFailed(new HttpException2(response.message, response.code, null));
        }
    }

    @Override
    public void loadData(Request2 priority, DataCallback callback)
    {
        Request.Builder requestBuilder = new Request.Builder().url(model.toStringUrl());
        for (Map.Entry<String, String> headerEntry : (Set<Map.Entry<String, String>>) model.headers.getHeaders().entrySet())
        {
            String key = headerEntry.getKey();
            requestBuilder.addHeader(key, headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // Stored before enqueueing, because the response handlers read it as soon as the call
        // completes.
        this.callback = callback;
        call = callFactory.newCall(request);
        call.enqueue(this);
    }

    private static final String TAG = "OkHttpFetcher";
}
