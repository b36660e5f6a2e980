/*
 * Composable two-argument function that captures toggle rendering arguments and, when invoked with
 * a Composer, passes them with a change mask to ToggleRenderer.render and returns Unit.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class ToggleComposable implements TwoArgFunction {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Long value passed to the renderer between the modifier and the state.
     */
    public final long value;
    public final ContentState state;
    public final FlagSet flags;
    public final ComposeLayout content;

    public ToggleComposable(boolean enabled, Function0 onClick, Modifier modifier, long value, ContentState state, FlagSet flags, ComposeLayout content, int flagSet) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.value = value;
        this.state = state;
        this.flags = flags;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer comp = (Composer) composer;
        ((Integer) flags).getClass();
        // The mask is derived from the fixed constant 1575937 instead of the invoke argument, so
        // every call passes the same flags.
        int change = ComposeBits.changedFlags(1575937);
        ComposeLayout compositionLocalConsumerModifier = content;
        ToggleRenderer.render(enabled, this.onClick, this.modifier, this.value, this.state, this.flags, compositionLocalConsumerModifier, comp, change);
        return UnitResult.INSTANCE;
    }
}
