/*
 * Holds every argument of one Label call so that the label can be drawn again later when given
 * only a composer. invoke receives the composer and an integer, then repeats the Label call with
 * the stored values. Before passing them on, it sets the lowest bit of the stored changed flags
 * and runs them through updateChangedFlags, and it always returns Unit.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class LabelComposable implements TwoArgFunction {
    public final String text;
    public final Modifier modifier;
    public final LabelStyle style;
    public final Function1 onChange;
    public final int primaryValue;
    public final boolean enabled;
    public final int secondaryValue;
    public final int tertiaryValue;
    /**
     * Changed-flag bits from the call being repeated; they are not passed on as is but get bit 0
     * set in invoke.
     */
    public final int changed;

    public LabelComposable(final String text, final Modifier modifier, final LabelStyle style, final Function1 onChange, final int primaryValue, final boolean enabled, final int secondaryValue, final int tertiaryValue, final int changed) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.onChange = onChange;
        this.primaryValue = primaryValue;
        this.enabled = enabled;
        this.secondaryValue = secondaryValue;
        this.tertiaryValue = tertiaryValue;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // OR-ing with 1 sets the lowest bit, for example turning 6 into 7 before
        // updateChangedFlags adjusts the value.
        LabelComponents.Label(this.text, this.modifier, this.style, this.onChange, this.primaryValue, this.enabled, this.secondaryValue, this.tertiaryValue, composer, ComposeBits.updateChangedFlags(this.changed | 0x1));
        return Unit.INSTANCE;
    }
}
