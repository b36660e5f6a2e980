/*
 * Captures the arguments of one ComposeWidgetsKt.DirectionalProgressBar call and replays it with
 * the composer passed to invoke. The changed word gets its low bit set and then passes through
 * ComposeBits.updateChangedFlags. The defaults word is passed unchanged.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SurfaceContent implements TwoArgFunction {
    public final LambdaDispatcher5 theme;
    public final boolean enabled;
    public final DirectionSpec shape;
    public final boolean clip;
    public final long elevation;
    public final float alpha;
    public final Modifier modifier;
    public final int $$changed;
    public final int $$default;

    /**
     * Each argument is stored in order into the matching field, so the later call receives them in
     * the same positions. i is the changed word and i2 the defaults word.
     */
    public SurfaceContent(LambdaDispatcher5 theme, boolean z, DirectionSpec textDirection, boolean z2, long j, float f, Modifier modifier, int i, int i2) {
        this.theme = theme;
        this.enabled = z;
        this.shape = textDirection;
        this.clip = z2;
        this.elevation = j;
        this.alpha = f;
        this.modifier = modifier;
        $$changed = i;
        $$default = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int changedFlags = ComposeBits.updateChangedFlags(this.$$changed | 1);
        Modifier modifier = this.modifier;
        int defaults = this.$$default;
        
        // The six drawing values are read straight from the fields, and the modifier, composer and
        // flags follow them.
        ComposeWidgetsKt.DirectionalProgressBar(theme, enabled, shape, clip, elevation, alpha, modifier, composer, changedFlags, defaults);
        
        return VoidResult.INSTANCE;
    }
}
