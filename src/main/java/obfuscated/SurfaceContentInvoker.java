/*
 * Stored call to SurfaceComposables.surface. The constructor captures the modifier, two long
 * values, the elevation and the content, and invoke replays them with the given Composer and
 * returns Unit.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SurfaceContentInvoker implements TwoArgFunction {
    public final Modifier modifier;
    public final long background;
    public final long contentColor;
    public final float elevation;
    public final ComposeLayout content;

    public SurfaceContentInvoker(Modifier modifier, long background, long contentColor, float elevation, ComposeLayout content, int flags) {
        this.modifier = modifier;
        this.background = background;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerArg = (Composer) composer;
        // The changed bits come from a fixed constant through updateChangedFlags, not from the
        // changed argument.
        int changedBits = ComposeBits.updateChangedFlags(25009);
        SurfaceComposables.surface(modifier, background, contentColor, elevation, content, composerArg, changedBits);
        return UnitValue.INSTANCE;
    }
}
