/*
 * Semantics callback that sets a description and a numeric order on the semantics scope, with the
 * mode picked by constructor argument order. Both modes compute order as size times scale plus a
 * mode-specific offset and differ in the order of the two calls.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class SemanticsDescriptionAction implements Function1 {
    public final int mode;
    public final String description;
    public final int size;
    public final int scale;

    /**
     * Int-first argument order selects mode 1.
     */
    public SemanticsDescriptionAction(int value, int scale, String description) {
        this.mode = 1;
        this.size = value;
        this.scale = scale;
        this.description = description;
    }

    @Override
    public final Object invoke(Object obj) {
        int scale = this.scale;
        int size = this.size;
        String description = this.description;
        switch (this.mode) {
            case 0:
                SemanticsScope semanticsScope = (SemanticsScope) obj;
                TextStyleSpec textStyle = ConnectionDataScreenKt.columnTextStyle;
                Intrinsics.g(semanticsScope, "$this$semantics");
                SemanticsKt.setDescription(semanticsScope, description);
                // The product is computed in int and then converted to float, so size 3 and scale
                // 2 give 6 + 8 = 14.0; a very large product overflows before the conversion.
                SemanticsKt.setOrder(semanticsScope, (float) (size * scale) + 8);
                return Unit.a;
            default:
                SemanticsScope semanticsScope2 = (SemanticsScope) obj;
                TextStyleSpec textStyle2 = ConnectionDataScreenKt.columnTextStyle;
                Intrinsics.g(semanticsScope2, "$this$semantics");
                // Mode 1 uses offset 11 and sets order before description: size 3 and scale 2 give
                // 17.0.
                SemanticsKt.setOrder(semanticsScope2, (float) (size * scale) + 11);
                SemanticsKt.setDescription(semanticsScope2, description);
                return Unit.a;
        }
    }

    /**
     * String-first argument order selects mode 0.
     */
    public SemanticsDescriptionAction(String description, int value, int scale) {
        this.mode = 0;
        this.description = description;
        this.size = value;
        this.scale = scale;
    }
}
