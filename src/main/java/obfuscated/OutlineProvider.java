/*
 * ViewOutlineProvider subclass with a public no-argument constructor; its getOutline writes
 * nothing to the Outline it receives.
 */
package obfuscated;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

class OutlineProvider extends ViewOutlineProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public void getOutline(final View view, final Outline outline) {

    }

    public OutlineProvider() {
    }
}
