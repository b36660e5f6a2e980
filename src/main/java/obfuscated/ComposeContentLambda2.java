/*
 * Compose callback that calls one of four composables again with the arguments it captured, with
 * kind choosing which one. Each constructor fixes kind and fills the untyped first, second and
 * third slots, whose real types differ per kind. invoke casts the slots back for the chosen call,
 * takes the composer from its first argument, and passes the stored flags on with bit 1 set.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class ComposeContentLambda2 implements BinaryFunction {

    /**
     * The meaning of these slots depends on kind; for kind 3, first is the scope provider, second
     * the sheet scope and third the click callback.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final String text;
    public final String subtitle;

    /**
     * Kinds 0 and 3 pass this as a plain argument, while kinds 1 and 2 pass it, with bit 1 set, as
     * the updated flags.
     */
    public final int changed;
    /**
     * Used the other way round: updated flags for kinds 0 and 3, and a plain trailing argument for
     * kinds 1 and 2.
     */
    public final int extraChanged;
    public final int kind;

    public ComposeContentLambda2(TextDefaults defaults, Double value, String text, String subtitle, String third, int changed, int extraChanged) {
        kind = 0;
        this.first = defaults;
        this.second = value;
        this.text = text;
        this.subtitle = subtitle;
        this.third = third;
        this.changed = changed;
        this.extraChanged = extraChanged;
    }

    /**
     * The kind passed here picks the branch in invoke; only kinds 1 and 2 cast first to a Modifier
     * and second to an Integer or ComposeLayout.
     */
    public ComposeContentLambda2(String text, String subtitle, String third, Modifier modifier, Object second, int changed, int extraChanged, int kind) {
        this.kind = kind;
        this.text = text;
        this.subtitle = subtitle;
        this.third = third;
        this.first = modifier;
        this.second = second;
        this.changed = changed;
        this.extraChanged = extraChanged;
    }

    /**
     * Kind 3 keeps IconTextRow's argument order, with an int between the two strings.
     */
    public ComposeContentLambda2(String text, int changed, String subtitle, CoroutineScopeProvider scopeProvider, SheetScope sheetScope, Function0 onClick, int extraChanged) {
        this.kind = 3;
        this.text = text;
        this.changed = changed;
        this.subtitle = subtitle;
        this.first = scopeProvider;
        this.second = sheetScope;
        this.third = onClick;
        this.extraChanged = extraChanged;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The default branch serves kind 3 and any other value.
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                final int n = (int) flagsArg;

                EasingCurve easing = BillsViewKt.defaultEasing;
                // Bit 1 is ORed into the saved flags before updateChangedFlags, so a saved value
                // of 6 goes in as 7.
                BillsViewKt.billRowContent(
                        (TextDefaults) this.first, (Double) this.second,
                        this.text, this.subtitle, (String) this.third, this.changed,
                        composer,
                        ComposeBits.updateChangedFlags(this.extraChanged | 1));
                return UnitValue.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int n = ((Integer) flagsArg).intValue();
                LabeledTextRows.IconTextBadge(
                        this.text, this.subtitle, (String) this.third, (Modifier) this.first, (Integer) this.second,
                        composer,
                        ComposeBits.updateChangedFlags(this.changed | 1), this.extraChanged);
                return UnitValue.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int n = ((Integer) flagsArg).intValue();

                ContractDetailsCardKt.LabeledRow(this.text, this.subtitle, (String) this.third,
                        (Modifier) this.first, (ComposeLayout) this.second, composer,
                        ComposeBits.updateChangedFlags(this.changed | 1), this.extraChanged);
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int n = ((Integer) flagsArg).intValue();

                IconTextRow.IconTextRow(this.text, this.changed, this.subtitle, (CoroutineScopeProvider) this.first, (SheetScope) this.second, (Function0) this.third, composer,
                        ComposeBits.updateChangedFlags(this.extraChanged | 1));
                return UnitValue.INSTANCE;
            }
        }
    }
}
