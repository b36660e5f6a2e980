/*
 * Insets listener that asks for insets with mask 7 and then throws NullPointerException, so it
 * never returns.
 */
package obfuscated;

import android.view.View;

class InsetsApplier implements InsetsDispatcher.Listener {
    @Override // obfuscated.InsetsDispatcher.Listener
    public final InsetsSnapshot a(View view, InsetsSnapshot insets, InsetsDispatcher.Padding padding) {
        insets.getInsets(7);
        int baseMask = InsetsDefaults.baseMask;
        throw null;
    }
}
