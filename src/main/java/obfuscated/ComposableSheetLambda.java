/*
 * Defers one of two composable calls until it is invoked with a Composer and an Integer. Variant 0
 * draws a bottom-sheet close button from a SheetScope, a color and a content description. Any
 * other variant draws an icon from an IconSource, a color and a Modifier. Both branches use the
 * same primary, color and secondary slots.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposableSheetLambda implements TwoArgFunction {

    public final Object primary;


    public final long color;
    public final Object secondary;
    public final int variant;

    /**
     * variant picks the branch in invoke, and primary and secondary must have the types that
     * branch casts them to.
     */
    public ComposableSheetLambda(Object obj, long j, Object obj2, int i, int i2) {
        this.variant = i2;
        this.primary = obj;
        this.color = j;
        this.secondary = obj2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                float closeButtonSize = BottomSheetKt.closeButtonSize;
                SheetScope sheetScope = (SheetScope) this.primary;
                String str = (String) this.secondary;
                NullChecks.checkParameter(str, "$contentDescriptionCloseSheet");
                BottomSheetKt.closeButton(sheetScope, this.color, str,
                        composer, ComposeBits.updateChangedFlags(57));
                return UnitResult.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                float defaultSize = IconComposables.defaultSize;
                IconSource iconSource = (IconSource) this.primary;
                Modifier modifier = (Modifier) this.secondary;
                // The icon branch passes the fixed value 393 to updateChangedFlags, and the
                // close-button branch passes 57.
                IconComposables.icon(iconSource, this.color, modifier,
                        composer, ComposeBits.updateChangedFlags(393));
                return UnitResult.INSTANCE;
            }
        }
    }
}
