/*
 * Loader for MediaStore image URIs that only serves small requests: handles filters out URIs with
 * a video path segment, and buildLoadData hands accepted requests to an image thumbnail fetcher
 * keyed by the URI.
 */
package obfuscated;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class UriStreamLoader implements SourceLoader<Uri, InputStream> {
    public final Context context;

    public static class Factory implements SourceLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override // obfuscated.SourceLoaderFactory
        public final SourceLoader build(LoaderRegistry registry) {
            // The registry is not consulted; each build creates a loader with the stored context.
            return new UriStreamLoader(this.context);
        }
    }

    public UriStreamLoader(Context context) {
        // Keeps the application context rather than the caller's.
        this.context = context.getApplicationContext();
    }

    @Override // obfuscated.SourceLoader
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        return MediaUris.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    @Override // obfuscated.SourceLoader
    public final SourceLoader.LoadResult buildLoadData(Object obj, int width, int height, DecodeOptions options) {
        Uri uri = (Uri) obj;
        // Requests up to 512 wide and 384 tall are served, for example 256x256; 600x300 or an
        // Integer.MIN_VALUE side return null.
        if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
            return null;
        }
        return new SourceLoader.LoadResult<>(new ObjectSignature(uri), ThumbnailFetcher.forImages(this.context, uri, new ThumbnailFetcher.ImageQuery(this.context.getContentResolver())));
    }
}
