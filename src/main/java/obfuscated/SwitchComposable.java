/*
 * Composable two-argument function that captures switch rendering arguments at construction and,
 * when invoked with a Composer, passes them to SwitchRenderer.render and returns Unit.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class SwitchComposable implements TwoArgFunction {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean visible;
    public final ComposeLayout content;
    /**
     * Two long values handed to the renderer in this order, right after the change mask.
     */
    public final long primary;
    public final long secondary;

    public SwitchComposable(int flags, long primary, long secondary, Modifier modifier, Function0 onClick, ComposeLayout content, boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.visible = visible;
        this.content = content;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer comp = (Composer) composer;
        ((Integer) flags).getClass();
        // The change mask comes from the fixed constant 24577 rather than from the invoke
        // argument, so every call reports the same flags.
        int change = ComposeBits.changedFlags(24577);
        SwitchRenderer.render(change, primary, secondary, comp, modifier, onClick, content, enabled, visible);
        return UnitResult.INSTANCE;
    }
}
