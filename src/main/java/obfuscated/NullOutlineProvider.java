/*
 * Outline provider whose getOutline throws a NullPointerException instead of setting any outline.
 */
package obfuscated;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

class NullOutlineProvider extends ViewOutlineProvider {
    @Override
    public final void getOutline(View view, Outline outline) {
        throw null;
    }
}
