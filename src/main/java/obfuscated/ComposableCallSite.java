/*
 * Captures the arguments of one of two composable rendering calls so the call can be replayed
 * later with a Composer. The constructor that is used fixes kind, and invoke switches on it: kind
 * 0 forwards to ContentRenderer.render, and kind 1 forwards to LayoutRenderer.renderLayout. The
 * shared slot field holds a ComposableContent for kind 0 and a SheetShape for kind 1, and invoke
 * casts it back to match. Both paths return Unit.INSTANCE.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposableCallSite implements TwoArgFunction {

    /**
     * Only the constructors set this, to 0 or 1. invoke treats every non-zero value as the layout
     * path.
     */
    public final int kind;
    public final Modifier modifier;
    public final ComposableContent content;
    /**
     * Typed Object because what it holds depends on kind. A mismatch would surface as a
     * ClassCastException in invoke.
     */
    public final Object slot;
    public final long startOffset;
    public final long endOffset;
    public final float strokeWidth;
    public final ComposableContent background;
    public final int flags;

    /**
     * Layout variant: kind is 1 and slot receives the SheetShape.
     */
    public ComposableCallSite(Modifier modifier, ComposableContent content, SheetShape sheetShape, long startOffset, long endOffset, float strokeWidth, ComposableContent background, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.content = content;
        this.slot = sheetShape;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.strokeWidth = strokeWidth;
        this.background = background;
        this.flags = flags;
    }

    /**
     * Content variant: kind is 0 and slot receives a ComposableContent.
     */
    public ComposableCallSite(ComposableContent content, Modifier modifier, ComposableContent background, ComposableContent slot, long startOffset, long endOffset, float strokeWidth, int flags) {
        this.kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.background = background;
        this.slot = slot;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.strokeWidth = strokeWidth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Sets the lowest bit of the stored flags before conversion. For example, flags 6
                // becomes 7, and 7 stays 7.
                int $composer_updateChangedFlags = ComposeBits.updateChangedFlags(this.flags | 1);
                ComposableContent function2 = this.content;
                long j = this.endOffset;
                float f = this.strokeWidth;
                ContentRenderer.render(function2, this.modifier, this.background, (ComposableContent) this.slot, this.startOffset, j, f, composer, $composer_updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int $composer_updateChangedFlags2 = ComposeBits.updateChangedFlags(this.flags | 1);
                ComposableContent function22 = this.background;
                Modifier modifier = this.modifier;
                ComposableContent function23 = this.content;
                SheetShape sheetShape = (SheetShape) this.slot;
                long j2 = this.startOffset;
                long j3 = this.endOffset;
                float f2 = this.strokeWidth;
                ComposableContent function24 = function22;
                LayoutRenderer.renderLayout(modifier, function23, sheetShape, j2, j3, f2, function24, composer2, $composer_updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
