/*
 * Abstract binding base that keeps the OverlayDetectingView it is given, passing the source, the
 * view and 0 to the parent constructor.
 */
package obfuscated;

import android.view.View;

import de.talvovio.meincongstar.core.ui.OverlayDetectingView;

public abstract class OverlayDetectingHolder extends BindingBase {
    public final OverlayDetectingView overlay;

    public OverlayDetectingHolder(BindingSource source, View view, OverlayDetectingView overlayDetectingView) {
        super(source, view, 0);
        this.overlay = overlayDetectingView;
    }
}
