/*
 * Packs the arguments of one of four composable calls into an object that is later invoked with a
 * Composer and an Integer. The variant field selects the call, and primary, secondary, firstValue
 * and secondValue are read differently in each branch. Variants 0 and 2 read primary as a
 * Modifier, variant 1 expects a Price and a title String, and variant 3 expects a TotalPrice and a
 * ClickAction. Each branch forwards to its composable and returns UnitResult.INSTANCE.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposableLambdaWrapper implements TwoArgFunction {

    public final Object primary;
    public final Object secondary;
    public final int firstValue;
    public final int secondValue;
    public final int variant;

    /**
     * General constructor with a caller-chosen variant; it suits variants 0 and 2, whose branches
     * read primary as a Modifier.
     */
    public ComposableLambdaWrapper(Modifier modifier, Object obj, int i, int i2, int i3) {
        this.variant = i3;
        this.primary = modifier;
        this.secondary = obj;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // firstValue | 1 forces the lowest bit on before updateChangedFlags, so 6 becomes
                // 7 and 7 stays 7.
                LabelComposables.label((Modifier) this.primary, (String) this.secondary, composer,
                        ComposeBits.updateChangedFlags(this.firstValue | 1), this.secondValue);
                return UnitResult.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                String str = (String) this.secondary;
                NullChecks.checkParameter(str, "$title");
                Price price = (Price) this.primary;
                NullChecks.checkParameter(price, "$price");
                PriceComposables.priceRow(str, price, this.firstValue, composer,
                        ComposeBits.updateChangedFlags(this.secondValue | 1));
                return UnitResult.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                TwoArgFunction innerTextField = (TwoArgFunction) this.secondary;
                NullChecks.checkParameter(innerTextField, "$innerTextField");
                TextFieldDecorations.container((Modifier) this.primary,
                        innerTextField,
                        composer, ComposeBits.updateChangedFlags(this.firstValue | 1), this.secondValue);
                return UnitResult.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                TotalPrice totalPrice = (TotalPrice) this.primary;
                ClickAction clickAction = (ClickAction) this.secondary;
                int first = this.firstValue;
                int second = this.secondValue;
                // This branch passes the fixed value 9 to updateChangedFlags instead of a stored
                // field.
                TotalPriceComposables.totalPrice(totalPrice, first, second, clickAction,
                        composer, ComposeBits.updateChangedFlags(9));
                return UnitResult.INSTANCE;
            }
        }
    }

    /**
     * Variant 1 puts title in secondary and price in primary, which are the slots case 1 reads
     * them from.
     */
    public ComposableLambdaWrapper(String title, Price price, int value, int changed) {
        this.variant = 1;
        this.secondary = title;
        this.primary = price;
        this.firstValue = value;
        this.secondValue = changed;
    }

    /**
     * Variant 3 stores first and second, and invoke passes them straight to totalPrice.
     */
    public ComposableLambdaWrapper(TotalPrice totalPrice, int first, int second, ClickAction clickAction, int i) {
        this.variant = 3;
        this.primary = totalPrice;
        this.firstValue = first;
        this.secondValue = second;
        this.secondary = clickAction;
    }
}
