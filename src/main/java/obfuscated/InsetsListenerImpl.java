/*
 * Package-private InsetsListener whose single method receives a View and an InsetsSnapshot.
 */
package obfuscated;

import android.view.View;

class InsetsListenerImpl implements InsetsListener {
    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        throw null;
    }
}
