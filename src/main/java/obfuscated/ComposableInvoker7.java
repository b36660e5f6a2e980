/*
 * Composable lambda that redraws LinearProgressIndicator from the arguments captured at
 * construction, then returns Unit.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposableInvoker7 implements TwoArgFunction {

    public final long color;
    public final Modifier modifier;
    public final float width;
    public final long contentColor;
    public final int changed;
    public final int color2;
    public final int changed2;

    /**
     * Argument order differs from field order: progress lands in width and changed1 in changed, so
     * callers must follow this parameter order.
     */
    public ComposableInvoker7(float progress, int changed1, int changed2, int color2, long color, long contentColor, Modifier modifier) {
        this.width = progress;
        this.color = color;
        this.modifier = modifier;
        this.contentColor = contentColor;
        this.changed = changed1;
        this.changed2 = changed2;
        this.color2 = color2;
    }

    @Override
    public final Object invoke(Object composer, Object int_) {
        final Composer composer2 = (Composer) composer;
        ((Integer) int_).getClass();
        // Bit 0 is ORed into the stored second flag word before conversion; a stored 6 becomes 7,
        // while a stored 7 stays 7.
        final int changedFlags = ComposeBits.changedFlags(changed2 | 1);
        ProgressBarDrawing.LinearProgressIndicator(width, changed, changedFlags, color2, color, contentColor, composer2, modifier);
        return Unit.INSTANCE;
    }
}
