/*
 * Placement callback that positions two measured placeables, each at its stored x and at its
 * stored y moved down by a shared padding. The first placeable is skipped when spacing is exactly
 * zero, and the second is always placed. All positions are fixed in the constructor, so the
 * callback only applies them.
 */
package obfuscated;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class LayoutPlacement implements Function1 {

    public final float spacing;

    public final Placeable first;

    public final int firstX;

    public final int firstY;

    public final int padding;
    
    public final Placeable second;

    public final int secondX;

    public final int secondY;

    public LayoutPlacement(float spacingP, Placeable firstP, int firstXP, int firstYP, 
            int paddingP, Placeable secondP, int secondXP, int secondYP) {
        spacing = spacingP;
        first = firstP;
        firstX = firstXP;
        firstY = firstYP;
        padding = paddingP;
        second = secondP;
        secondX = secondXP;
        secondY = secondYP;
    }

    @Override
    public final Object invoke(Object layoutScope) {
        LayoutPolicy policy = LayoutDefaults.defaultPolicy;
        
        float f = spacing;
        int localPadding = padding;
        // The first placeable is only placed when the spacing is non-zero.
        if (f != 0.0f) {
            // For example, firstY 10 with padding 4 places the first item at y 14.
            Placeable.PlacementScope.r((Placeable.PlacementScope) layoutScope, first, firstX, (firstY + localPadding));
        }
        // The same padding is added here, so both items move down by one amount.
        Placeable.PlacementScope.r((Placeable.PlacementScope) layoutScope, second, secondX, (secondY + localPadding));
        return Unit.INSTANCE;
    }
}
