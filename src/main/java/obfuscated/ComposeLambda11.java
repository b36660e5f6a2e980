/*
 * Deferred composable call that replays one of four UI functions with arguments captured at
 * construction. The kind field selects the function inside invoke, and first to fourth are cast
 * there to that function's parameter types, so the captured values must match the kind they were
 * created for. The two constructors differ only in where the Modifier sits in the argument list.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class ComposeLambda11 implements TwoArgFunction {
    /**
     * 0 selects ItemCard, 1 SelectionBox, 2 SelectionBoxOption, and anything else TitleRow.
     */
    public final int kind;

    public final Modifier modifier;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ComposeLambda11(Object first, Object second, Object third, Modifier modifier, Object fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.fourth = fourth;
    }

    @Override // obfuscated.TwoArgFunction
    public final Object invoke(Object obj, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) changed).getClass();
                // ItemCard and SelectionBox take the Modifier before the fourth value, while the
                // other two branches pass it last.
                ItemCardKt.ItemCard((ItemModel) this.first, (ItemState) this.second, (ItemActions) this.third, this.modifier, (ItemStyle) this.fourth, composer, ComposeFlags.update(49));
                return UnitValue.INSTANCE;
            }
            case 1: {
                ((Integer) changed).intValue();
                Modifier modifier = this.modifier;
                SelectionBoxKt.SelectionBox((SelectionData) this.first, (SelectionTags) this.second, (Function0) this.third, modifier, (SelectionColors) this.fourth, (Composer) obj, ComposeFlags.update(1));
                return UnitValue.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) changed).getClass();
                SelectionBoxOptionData selectionBoxOptionData = (SelectionBoxOptionData) this.first;
                // Each required argument is checked for null before the call, so a missing value
                // fails here with its captured name.
                NullChecks.checkParameter(selectionBoxOptionData, "$selectionBoxOptionData");
                OptionTestTags testTags = (OptionTestTags) this.second;
                NullChecks.checkParameter(testTags, "$testTags");
                Function0 onSelectionEvent = (Function0) this.third;
                NullChecks.checkParameter(onSelectionEvent, "$onSelectionEvent");
                OptionColors colors = (OptionColors) this.fourth;
                NullChecks.checkParameter(colors, "$colors");
                Modifier modifier = this.modifier;
                SelectionBoxOptionKt.SelectionBoxOption(selectionBoxOptionData, testTags, onSelectionEvent, colors, modifier, composer, ComposeFlags.update(1));
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) changed).getClass();
                // Only title and type are checked; subtitle and the icon are passed on without a
                // check.
                String title = (String) this.first;
                NullChecks.checkParameter(title, "$title");
                TitleType type = (TitleType) this.second;
                NullChecks.checkParameter(type, "$type");
                String subtitle = (String) this.third;
                TitleRowKt.TitleRow(title, type, subtitle, (TitleIcon) this.fourth, this.modifier, composer, ComposeFlags.update(24961));
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Same fields as the other constructor, taking fourth before modifier.
     */
    public ComposeLambda11(Object first, Object second, Object third, Object fourth, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.modifier = modifier;
    }
}
