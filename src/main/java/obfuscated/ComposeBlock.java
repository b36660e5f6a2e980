/*
 * Captures the arguments of one of two composable calls so the call can be replayed later as a
 * two-argument function of a Composer and an Integer. Each constructor fixes mode and stores its
 * arguments, reusing the untyped content and label fields for different types. invoke casts them
 * back according to mode and calls the matching BlockComposables function. The Integer argument is
 * unboxed but its value is not used; the stored flags, with the low bit set, go through
 * ComposeBits.updateChangedFlags instead.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeBlock
    implements TwoArgFunction
{

    // Which constructor built this block: selects the composable that invoke renders
    public final int mode;
    public final long sizeX;
    public final long sizeY;
    public final float scale;
    public final Object content;
    public final Object label;
    public final LayoutMeasurer shape;
    public final Modifier modifier;
    public final ComposeLayout background;
    public final int flags;

    /**
     * Mode 1: content holds a PaddingValues3 and label a LabelContent, matching the casts in the
     * ComposableLayout call.
     */
    public ComposeBlock(long j, long l, float f, PaddingValues3 padding, LabelContent labelContent, LayoutMeasurer measurer, Modifier modifiermod,
                         ComposeLayout layout, int i)
    {
        mode = 1;
        sizeX = j;
        sizeY = l;
        scale = f;
        content = padding;
        label = labelContent;
        shape = measurer;
        modifier = modifiermod;
        background = layout;
        flags = i;
    }

    /**
     * Mode 0: content and label hold the two ComposeLayout values that the RowAlignment call casts
     * back.
     */
    public ComposeBlock(ComposeLayout layout, LayoutMeasurer measurer, Modifier modifiermod, ComposeLayout firstLayout,
                         ComposeLayout secondLayout, long j, long l, float f, int i)
    {
        mode = 0;
        background = layout;
        shape = measurer;
        modifier = modifiermod;
        content = firstLayout;
        label = secondLayout;
        sizeX = j;
        sizeY = l;
        scale = f;
        flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        Object obj2;
        int changed;
        switch (mode) {
            // Only mode 0 reaches this branch, since mode is final and the constructors set it to
            // 0 or 1.
            default:
                obj2 = (Composer)obj;
                ((Integer)obj1).intValue();
                changed = ComposeBits.updateChangedFlags(flags | 1);
                BlockComposables.RowAlignment(
                    background, shape, modifier, (ComposeLayout)content, (ComposeLayout)label,
                    sizeX, sizeY, scale, (Composer)obj2, changed);
                return Unit.INSTANCE;

            // Case 1 has no body and falls out of the switch into the ComposableLayout call below.
            case 1:
        }
        obj2 = (Composer)obj;
        ((Integer)obj1).intValue();
        changed = ComposeBits.updateChangedFlags(flags | 1);
        BlockComposables.ComposableLayout(
            sizeX, sizeY, scale, (PaddingValues3)content, (LabelContent)label,
            shape, modifier, background, (Composer)obj2, changed);
        return Unit.INSTANCE;
    }
}
