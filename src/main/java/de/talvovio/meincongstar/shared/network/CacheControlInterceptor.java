package de.talvovio.meincongstar.shared.network;

import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Response;

import org.threeten.bp.Clock;
import org.threeten.bp.ZonedDateTime;

import retrofit2.adapter.rxjava.HeaderUtils;

import timber.log.Timber;

/**
 * Rewrites responses whose last URL path segment is in cacheablePaths, so the HTTP cache treats
 * them as fresh. The request itself is never changed.
 */
public class CacheControlInterceptor implements Interceptor {

    private final Set<String> cacheablePaths;
    private final Clock clock;

    public CacheControlInterceptor(Clock clock, Set<String> cacheablePaths) {
        this.clock = clock;
        this.cacheablePaths = cacheablePaths;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response res = chain.proceed(chain.request());

        // Only responses for the configured last path segments get rewritten
        List<String> paths = chain.request().url().pathSegments();
        // Only the final segment is compared. Any URL ending in a listed segment matches, whatever
        // its prefix.
        String path = paths.get(paths.size() - 1);

        if (!cacheablePaths.contains(path)) {
            return res;
        }

        try {
            /**
             * Take the current time from the clock
             */
            ZonedDateTime now = ZonedDateTime.now(clock);
            // Date and Last-Modified are set from the injected clock, so tests can fix the time.
            Response.Builder b = res.newBuilder();

            /**
             * Write now-date into all headers which are parsed for caches
             */
            String nowString = new DateHeaderBuilder(now).format();
            b.header("Date", nowString);
            b.header("Last-Modified", nowString);

            /**
             * Remove all other means of caching.
             */
            b.removeHeader("Pragma");
            b.removeHeader("Expires");

            /**
             * Add a Cache-Control header when the response has no max-age directive
             */
            if (TextUtils.isEmpty(HeaderUtils.getCacheControlDirective("max-age", res.header("Cache-Control")))) {
                // The long max-age is added only when the server sent none. A server-supplied
                // max-age is kept.
                b.header("Cache-Control", new CacheControl.Builder().maxAge(Integer.MAX_VALUE, TimeUnit.SECONDS).build().toString());
            }

            return b.build();
        } catch (Exception e) {
            // On any failure the untouched original response is returned, so caching problems
            // never fail the call.
            Timber.d(e, "Unable to set CacheControl header as required!");
            return res;
        }
    }
}
