/*
 * Stores the ten arguments of one LazyListContainerKt.LazyListContainer call plus two flag words,
 * and replays that call whenever it is invoked with a Composer. Every field is final and set once,
 * so repeated invocations issue the same call with the same captured values and only the composer
 * differs. The call's result is discarded, and invoke always returns VoidResult.INSTANCE.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class ComposeLayoutContent implements TwoArgFunction {
    public final Modifier modifier;
    public final ArrangementSpec arrangement;
    public final AlignmentSpec alignment;
    public final PaddingValues2 layoutState;
    public final ScrollableDragHandler contentPadding;
    public final boolean enabled;
    public final ShapeSpec shape;
    public final androidx.compose.foundation.layout.e.m border;
    public final androidx.compose.foundation.layout.e.e_2 itemSpacing;
    public final Function1 content;
    public final int $$changed;
    public final int $$default;

    /**
     * Each argument goes to the field in the same position. The parameter names do not match the
     * field names, so the order here is what links each value to the later call. i is the changed
     * word and i2 the defaults word.
     */
    public ComposeLayoutContent(Modifier modifier, ArrangementSpec alignment, AlignmentSpec alignment2, PaddingValues2 paddingValues2, ScrollableDragHandler scrollableDragHandler, boolean z, ShapeSpec shape, androidx.compose.foundation.layout.e.m border2, androidx.compose.foundation.layout.e.e_2 itemSpacing2, Function1 content, int i, int i2) {
        this.modifier = modifier;
        this.arrangement = alignment;
        this.alignment = alignment2;
        this.layoutState = paddingValues2;
        this.contentPadding = scrollableDragHandler;
        this.enabled = z;
        this.shape = shape;
        this.border = border2;
        this.itemSpacing = itemSpacing2;
        this.content = content;
        $$changed = i;
        $$default = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The composer is the only per-call input. The second argument is cast to Integer and its
        // value is not used.
        Composer p_0 = (Composer) p0;
        ((Integer) p1).getClass();

        Modifier modifier = this.modifier;
        ArrangementSpec arrangement = this.arrangement;
        AlignmentSpec alignment = this.alignment;
        PaddingValues2 layoutState = this.layoutState;
        ScrollableDragHandler contentPadding = this.contentPadding;
        boolean enabled = this.enabled;
        ShapeSpec shapeSpec = this.shape;
        androidx.compose.foundation.layout.e.m border = this.border;
        androidx.compose.foundation.layout.e.e_2 itemSpacing = this.itemSpacing;
        Function1 content2 = this.content;
        // Both flag words pass through ComposeBits.updateChangedFlags, but only the changed word
        // gets its low bit set first. For example, a saved 4 becomes updateChangedFlags(5), and a
        // defaults word of 4 becomes updateChangedFlags(4).
        int changedFlags = ComposeBits.updateChangedFlags(this.$$changed | 1);
        int changedFlags2 = ComposeBits.updateChangedFlags(this.$$default);

        // The captured values are passed in field order, followed by the composer and the two
        // updated flag words.
        LazyListContainerKt.LazyListContainer(modifier, arrangement, alignment, layoutState, contentPadding, enabled, shapeSpec, border, itemSpacing, content2, p_0, changedFlags, changedFlags2);

        return VoidResult.INSTANCE;
    }
}
