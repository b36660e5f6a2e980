/*
 * Keeps up to four captured arguments and two int flags. When invoked with a Composer, it calls
 * one of seven composable functions, chosen by kind. Each constructor sets kind and places its
 * arguments in first to fourth, in the slots the matching invoke branch casts and reads, so a
 * constructor and the kind it is used with must stay in step or invoke throws a
 * ClassCastException. Each branch unboxes invoke's second argument without using it, recomputes a
 * changed mask through ComposeBits.updateChangedFlags, and returns Unit.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Lambda: bridges Compose runtime invoke(composer, changed) to a generated composable.
public final class ComposeLambdaBridge implements ComposeContentLambda {
    /**
     * Selects the branch in invoke: 0 is the data volume card, 1 the error box, 2 the labeled
     * action, 3 the HTML text, 4 the styled layout and 5 the product card, and any other value
     * renders styled text.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * For most kinds this is the caller's changed mask, which gets its low bit set before
     * normalising. Kind 0 forwards it as a separate int argument, and kind 5 passes it as the
     * product card's own int parameter.
     */
    public final int changed;
    /**
     * Default-parameter mask for most kinds. Kind 5 instead uses it as the changed mask.
     */
    public final int defaultFlags;

    /**
     * Always builds kind 0, with the test tags in fourth. The i2 argument is not stored.
     */
    public ComposeLambdaBridge(Modifier modifier, DataVolumeUiState dataVolumeUiState, DataVolumeActions dataVolumeActions, DataVolumeViewTestTags dataVolumeViewTestTags, int i, int i2, int i3) {
        this.kind = 0;
        this.first = modifier;
        this.second = dataVolumeUiState;
        this.third = dataVolumeActions;
        this.fourth = dataVolumeViewTestTags;
        this.changed = i;
        this.defaultFlags = i3;
    }

    /**
     * Kind comes from the last argument, so the caller picks the branch. The captured objects go
     * into first to fourth in argument order.
     */
    public ComposeLambdaBridge(Object obj, Object obj2, Object obj3, ComposeValue composeValue, int i, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = composeValue;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * Puts the modifier in first and the string in second, the slots that the string-taking
     * branches (1, 3 and the default) read. Kind comes from the last argument.
     */
    public ComposeLambdaBridge(String str, Object obj, Modifier modifier, Object obj2, int i, int i2, int i3) {
        this.kind = i3;
        this.second = str;
        this.third = obj;
        this.first = modifier;
        this.fourth = obj2;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * Always builds kind 5. Here changed holds the card's int parameter and defaultFlags holds the
     * changed mask, the opposite of the other constructors.
     */
    public ComposeLambdaBridge(ProductsData.Product product, Function1 function1, int i, Dimens4 dimens4, ProductCardColors productCardColors, int i2) {
        this.kind = 5;
        this.first = product;
        this.second = function1;
        this.changed = i;
        this.third = dimens4;
        this.fourth = productCardColors;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                DataVolumeUiState dataVolumeUiState = (DataVolumeUiState) this.second;
                // These Intrinsics checks throw a NullPointerException that names the captured
                // variable if a required capture is null.
                Intrinsics.checkNotNullParameter(dataVolumeUiState, "$dataVolumeUiState");
                DataVolumeActions dataVolumeActions = (DataVolumeActions) this.third;
                DataVolumeViewTestTags dataVolumeViewTestTags = (DataVolumeViewTestTags) this.fourth;
                // Kind 0 passes updateChangedFlags(1) instead of changed | 1, because changed is
                // already forwarded as its own int argument ahead of the composer.
                DataVolumeKt.DataVolumeCard((Modifier) this.first, dataVolumeUiState, dataVolumeActions, dataVolumeViewTestTags, this.changed, composer, ComposeBits.updateChangedFlags(1), this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                String str = (String) this.second;
                Intrinsics.checkNotNullParameter(str, "$text");
                // OR-ing 1 into changed sets the low bit of the mask before updateChangedFlags
                // normalises it; branches 2, 3, 4 and the default do the same.
                ErrorBoxKt.ErrorBoxContent(str, (String) this.third, (Modifier) this.first, (String) this.fourth, composer2, ComposeBits.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                LabeledActionKt.LabeledAction((Modifier) this.first, (String) this.second, (String) this.third, (ViewModelAction) this.fourth, composer3, ComposeBits.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                String str2 = (String) this.second;
                Intrinsics.checkNotNullParameter(str2, "$htmlString");
                HtmlTextKt.HtmlText(str2, (Function1) this.third, (Modifier) this.first, (Function0) this.fourth, composer4, ComposeBits.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                StyledLayoutKt.StyledLayout((LayoutContent) this.first, (StyleSet) this.second, (ProviderImpl) this.third, (ComposeLayout) this.fourth, composer5, ComposeBits.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProductsData.Product product = (ProductsData.Product) this.first;
                Intrinsics.checkNotNullParameter(product, "$product");
                // Kind 5 swaps the roles of the flags: changed is the card's own int argument and
                // defaultFlags becomes the changed mask.
                ProductChangeScreenKt.ProductCard(product, (Function1) this.second, this.changed, (Dimens4) this.third, (ProductCardColors) this.fourth, composer6, ComposeBits.updateChangedFlags(this.defaultFlags | 1));
                return Unit.INSTANCE;
            // Every kind outside 0 to 5 lands here and renders styled text with both boolean
            // options fixed to true.
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                String str3 = (String) this.second;
                Intrinsics.checkNotNullParameter(str3, "$text");
                TextStyleSpec textStyle = (TextStyleSpec) this.third;
                Intrinsics.checkNotNullParameter(textStyle, "$style");
                StyledTextRenderer.renderStyledText(str3, textStyle, (Modifier) this.first, true, true, (String) this.fourth, composer7, ComposeBits.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
