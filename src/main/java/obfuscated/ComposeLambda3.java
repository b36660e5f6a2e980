/*
 * Compose callback that receives a Composer and an Integer and calls one of four composables with
 * the arguments it captured. switchId chooses among a month header, a data pass usage row, a data
 * pass title and tagged text. Each constructor fixes switchId and fills value1 to value4: the
 * tagged-text constructor sets 3, the usage constructor sets 1, and the general constructor takes
 * the id from its last parameter. Every branch passes changedFlags(1) and returns Unit.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeLambda3 implements TwoArgFunction {
    /**
     * Chooses the branch in invoke: 0 gives the month header, 1 the usage row, 2 the title, and
     * any other value the tagged text.
     */
    public final int switchId;
    public final Object value1;
    public final boolean value2;
    public final Object value3;
    public final Object value4;

    /**
     * Tagged-text form: switchId 3 falls to the default branch, and the trailing int is not
     * stored.
     */
    public ComposeLambda3(String str, LabelStyle style, String str2, boolean z, int i) {
        this.switchId = 3;
        this.value1 = str;
        this.value3 = style;
        this.value4 = str2;
        this.value2 = z;
    }

    @Override // obfuscated.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer second argument is only cast and null-checked above; its value takes no part
        // in the call.
        switch (this.switchId) {
            case 0:
                ComposableLambdaSet lambdas = BillsViewKt.LAMBDAS;
                BillsViewKt.monthHeader((MonthHeadline) this.value1, this.value2, (Modifier) this.value3, (ActionDispatcher3) this.value4, composer, ComposeBits.changedFlags(1));
                return unit;
            case 1:
                DataPassValues values = (DataPassValues) this.value1;
                Intrinsics.g(values, "$values");
                BuyButtonState buyButton = (BuyButtonState) this.value3;
                boolean z = this.value2;
                String testTagSuffix = (String) this.value4;
                Intrinsics.g(testTagSuffix, "$testTagSuffix");
                DataPassUiKt.DataPassUsage(values, buyButton, z, testTagSuffix, composer, ComposeBits.changedFlags(1));
                return unit;
            case 2:
                String title = (String) this.value1;
                Intrinsics.g(title, "$title");
                String testTagSuffix2 = (String) this.value4;
                Intrinsics.g(testTagSuffix2, "$testTagSuffix");
                DataPassUiKt.DataPassTitle(title, this.value2, (TwoArgFunction) this.value3, testTagSuffix2, composer, ComposeBits.changedFlags(1));
                return unit;
            // Reached for switchId 3 and for any id other than 0, 1 or 2, so value1 must be a
            // String and value3 a LabelStyle.
            default:
                String str = (String) this.value1;
                Intrinsics.g(str, "$text");
                LabelStyle style = (LabelStyle) this.value3;
                String testTag = (String) this.value4;
                Intrinsics.g(testTag, "$testTag");
                TaggedTextViews.TaggedText(str, style, testTag, this.value2, composer, ComposeBits.changedFlags(1));
                return unit;
        }
    }

    public ComposeLambda3(DataPassValues values, BuyButtonState buyButton, boolean z, String str, int i) {
        this.switchId = 1;
        this.value1 = values;
        this.value3 = buyButton;
        this.value2 = z;
        this.value4 = str;
    }

    /**
     * General form used for ids such as 0 and 2; i is ignored and i2 becomes switchId, so the
     * value types must match that branch's casts.
     */
    public ComposeLambda3(Object obj, boolean z, Object obj2, Object obj3, int i, int i2) {
        this.switchId = i2;
        this.value1 = obj;
        this.value2 = z;
        this.value3 = obj2;
        this.value4 = obj3;
    }
}
