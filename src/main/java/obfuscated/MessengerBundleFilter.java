package obfuscated;

import android.os.Bundle;

/**
 * Maps a bundle to a completed result, dropping bundles that carry the "google.messenger" key so
 * callers see a null value instead.
 */
public final class MessengerBundleFilter implements ResultMapper {

    public static final MessengerBundleFilter INSTANCE = new MessengerBundleFilter();

    private MessengerBundleFilter() {
    }

    @Override
    public final AsyncResult map(Object object) {
        Bundle bundle = (Bundle) object;
        int level = StaticConfig.level;
        // A bundle marked as coming from the messenger yields an empty result
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return AsyncResults.forValue(null);
        }
        // A null bundle is passed through unchanged as a null value.
        return AsyncResults.forValue(bundle);
    }
}
