/*
 * Computes a size through owner.toPx each time it is invoked and returns the result boxed. Kind 0
 * converts the fixed value 125, and any other kind converts BottomSheetKt.minSheetHeight.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

public final class ConstantSizeProvider implements Function0 {

    public final int kind;
    public final Density owner;


    public ConstantSizeProvider(Density owner, int kind) {

        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {

        Density owner = this.owner;

        switch (this.kind) {
            
            case 0: {

                SheetConfig defaults = SheetConstants.DEFAULTS;

                Dimens4.Companion dimens = Dimens4.Companion;

                return owner.toPx(125);
            }

            default: {

                SheetScope.Companion scope = SheetScope.Companion;

                float minSheetHeight = BottomSheetKt.minSheetHeight;

                return owner.toPx(minSheetHeight);
            }
        }
    }
}
