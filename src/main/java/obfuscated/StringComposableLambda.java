/*
 * Composable lambda that takes a Composer and a changed mask and renders the stored text with one
 * of five composables chosen by index. Indexes 0 to 3 have their own cases, and any other index
 * uses TitleText. Every branch passes ComposeBits.changedFlags(1) as its changed argument, and the
 * result is always Unit.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

public final class StringComposableLambda implements TwoArgFunction {
    public final int index;
    public final String text;

    /**
     * The middle int is not stored; only the text and the last int, kept as index, are used.
     */
    public StringComposableLambda(String str, int i, int i2) {
        this.index = i2;
        this.text = str;
    }

    @Override // obfuscated.TwoArgFunction
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).getClass();
        switch (this.index) {
            case 0:
                String str = this.text;
                ParamChecks.checkParameter(str, "");
                SimCardOverviewScreens2.MoreDetailsContent(str, composer, ComposeBits.changedFlags(1));
                break;
            case 1:
                String str2 = this.text;
                ParamChecks.checkParameter(str2, "");
                ChangeContactDataKt.SectionTitle(str2, composer, ComposeBits.changedFlags(1));
                break;
            case 2:
                // Unlike cases 0, 1 and 3, this case passes the text on without a checkParameter
                // call, as the default branch also does.
                DataPassUiKt.DataConsumptionArrow(this.text, composer, ComposeBits.changedFlags(1));
                break;
            case 3:
                String str3 = this.text;
                ParamChecks.checkParameter(str3, "");
                TextItemKt.TextItem(str3, composer, ComposeBits.changedFlags(1));
                break;
            default:
                int size = ComposeBits.changedFlags(1);
                TitleTextKt.TitleText(this.text, composer, size);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
