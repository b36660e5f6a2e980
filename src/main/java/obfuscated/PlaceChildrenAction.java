/*
 * Placement callback that places each element of placeables in array order at its entry in
 * positions, with a second offset taken from the element's own ChildAlignmentData alignment when
 * present, or otherwise from the placement policy's default.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class PlaceChildrenAction implements Function1 {
    public final androidx.compose.ui.layout.e0[] placeables;
    public final androidx.compose.foundation.layout.m0 placementPolicy;
    public final int availableSize;
    public final int spacing;
    /**
     * Read with the same index as placeables, so it needs at least as many entries.
     */
    public final int[] positions;

    public PlaceChildrenAction(androidx.compose.ui.layout.e0[] placeablesArg, androidx.compose.foundation.layout.m0 placementPolicy, int availableSize, int spacing, int[] positions) {
        this.placeables = placeablesArg;
        this.placementPolicy = placementPolicy;
        this.availableSize = availableSize;
        this.spacing = spacing;
        this.positions = positions;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.e0.a layoutScope = (androidx.compose.ui.layout.e0.a) obj;
        androidx.compose.ui.layout.e0[] placeablesArr = placeables;
        int idx = 0;
        for (androidx.compose.ui.layout.e0 place : placeablesArr) {
            Object parentData = place.g();
            // Parent data that is null or of another type counts as having no per-child alignment.
            ChildAlignmentData childData = parentData instanceof ChildAlignmentData ? (ChildAlignmentData) parentData : null;
            androidx.compose.foundation.layout.m0 arrangement = placementPolicy;
            arrangement.getClass();
            androidx.compose.foundation.layout.B horizontalArrangement = childData != null ? childData.alignment : null;
            int align;
            if (horizontalArrangement != null) {
                // The leftover passed is availableSize minus the element's b value, e.g. 100 and
                // 40 give 60, with the direction fixed to left-to-right.
                align = horizontalArrangement.a(availableSize - place.b, LayoutDir.Ltr, place, spacing);
            } else {
                // Without a child alignment the policy's b is asked with 0 and the same leftover.
                align = arrangement.b.a(0, availableSize - place.b);
            }
            androidx.compose.ui.layout.e0.a.p(layoutScope, place, positions[idx], align);
            idx++;
        }
        return UnitResult.INSTANCE;
    }
}
