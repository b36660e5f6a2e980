/*
 * Holds the arguments of one ComposableContent call and, when invoked with a Composer, calls
 * ComposableContent again with those same arguments. Before the call, bit 1 is ORed into the
 * stored flags and the result passes through ComposeBits.updateChangedFlags. The return value is
 * always the shared unit value.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class ComposableContentLambda4 implements TwoArgFunction {
    public final Modifier modifier;
    public final ServiceMarker content;
    public final boolean enabled;
    public final float spacing;
    public final List items;
    public final float startPadding;
    public final float endPadding;
    public final int flags;

    public ComposableContentLambda4(Modifier modifier, ServiceMarker content, boolean enabled, float spacing, List items, float startPadding, float endPadding, int flags) {
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.spacing = spacing;
        this.items = items;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedInt) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedInt).getClass();
        // Example: stored flags of 6 become 7 before updateChangedFlags sees them.
        int updated = ComposeBits.updateChangedFlags(flags | 1);
        ServiceMarker content = this.content;
        float startPadding = this.startPadding;
        float endPadding = this.endPadding;
        ComposableContentKt.ComposableContent(modifier, content, enabled, spacing, items, startPadding, endPadding, composer, updated);
        return UnitValue.INSTANCE;
    }
}
