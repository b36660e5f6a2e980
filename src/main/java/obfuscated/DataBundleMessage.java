/*
 * Request that finishes with the nested "data" bundle of a reply, using Bundle.EMPTY when that
 * bundle is absent. shouldRetry always returns false.
 */
package obfuscated;

import android.os.Bundle;

final class DataBundleMessage extends BundleRequest {
    public DataBundleMessage(int i, int i2, Bundle bundle) {
        super(i, i2, bundle);
    }

    @Override
    public final boolean shouldRetry() {
        return false;
    }

    @Override
    public final void handleBundle(Bundle bundle) {
        Bundle bundle2 = bundle.getBundle("data");
        if (bundle2 == null) {
            bundle2 = Bundle.EMPTY;
        }
        finish(bundle2);
    }
}
