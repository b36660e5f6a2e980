/*
 * Placement callback that computes one (x, y) for a captured placeable and passes it to the layout
 * scope's placement call. Whether an alignment is present picks the axis: without one, only x
 * depends on bias and y is zero; with one, x is zero and only y depends on bias.
 */
package obfuscated;

import androidx.compose.ui.layout.e0;

import kotlin.jvm.functions.Function1;

public final class OffsetPlacement implements Function1 {

    public final ViewBase alignment;
    public final float bias;
    public final int startOffset;
    public final int endOffset;
    public final int size;
    public final e0 placeable;
    public final int totalSize;

    public OffsetPlacement(ViewBase alignment, float bias, int startOffset, int endOffset, int size, e0 placeable, int totalSize) {
        this.alignment = alignment;
        this.bias = bias;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.size = size;
        this.placeable = placeable;
        this.totalSize = totalSize;
    }

    @Override
    public final Object invoke(Object obj) {
        e0.a layout = (e0.a) obj;
        e0 placeable = this.placeable;
        ViewBase alignment = this.alignment;
        float bias = this.bias;
        int startOffset = this.startOffset;
        int size = this.size;
        int x;
        int y = startOffset;

        // With an alignment, x is fixed at zero and the bias affects y only.
        if (alignment != null) {
            x = 0;
        } else {
            Dimens4.Companion.getClass();
            // At the end bias the child sits flush at the end: endOffset 100, size 10 and a_4 of
            // 20 give x = 100 - 10 - 20 = 70; any other bias uses startOffset.
            if (Dimens4.isEqual(bias, Dimens4.END_BIAS)) {
                x = endOffset - size - placeable.a_4;
            } else {
                x = startOffset;
            }
        }
        // Without an alignment, y is zero; with one, y keeps startOffset unless the end bias
        // applies.
        if (alignment == null) {
            y = 0;
        } else {
            Dimens4.Companion.getClass();
            // Same end-flush rule on y using totalSize: totalSize 200, size 10 and b of 30 give y
            // = 160.
            if (Dimens4.isEqual(bias, Dimens4.END_BIAS)) {
                y = totalSize - size - placeable.b;
            }
        }
        // Both coordinates are final here; the placeable captured at construction is placed, not
        // any value from the argument.
        e0.a.r(layout, placeable, x, y);
        return Unit.a;
    }
}
