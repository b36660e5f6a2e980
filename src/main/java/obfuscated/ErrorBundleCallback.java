/*
 * Completes the task from a result bundle: error.code 0 succeeds with null, while any other code,
 * or a missing key read as -2, fails with an SS3 holding that code.
 */
package obfuscated;

import android.os.Bundle;

final class ErrorBundleCallback extends b8a {
    protected ErrorBundleCallback() {
        super(null, null, null);
    }

    @Override
    public final void c(Bundle bundle) {
        super.c(bundle);
        int i = bundle.getInt("error.code", -2);
        Tm8 taskCompletionSource = this.r;
        if (i != 0) {
            taskCompletionSource.c(new SS3(bundle.getInt("error.code", -2)));
        } else {
            taskCompletionSource.d(null);
        }
    }
}
