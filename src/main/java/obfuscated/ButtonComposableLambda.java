/*
 * Captures every argument of one ThemeButtons.stringResourceButton call so that invoking it with a
 * Composer repeats that call with the same values. The second invoke argument is only cast to
 * Integer; the captured change flags are passed on instead. The button call runs for its effect,
 * and invoke returns Unit.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class ButtonComposableLambda implements TwoArgFunction {
    public final ButtonStyle2 config;
    public final boolean enabled;
    public final int kind;
    public final ButtonLayoutSpec layout;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int position;
    public final ButtonStateSpec state;
    public final ButtonStyleSpec style;
    /**
     * changed, changed2 and defaults are bit masks handed back to the button call; only changed
     * has its lowest bit forced on before use.
     */
    public final int changed;
    public final int changed2;
    public final int defaults;
    public final String testTag;

    public ButtonComposableLambda(int kind, String testTag, Modifier modifier, ButtonStyle2 config, ButtonStateSpec state, ButtonStyleSpec style, ButtonLayoutSpec layout, int position, boolean enabled, Function0 onClick, int changed, int changed2, int defaults) {
        this.kind = kind;
        this.testTag = testTag;
        this.modifier = modifier;
        this.config = config;
        this.state = state;
        this.style = style;
        this.layout = layout;
        this.position = position;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        PropertyRef[] properties = ThemeButtons.primaryButtonStyleProperties;
        String testTag = this.testTag;
        // Fails with a null-parameter error before the button call if testTag or onClick was
        // captured as null.
        Intrinsics.checkNotNullParameter(testTag, "$testTag");
        Function0 onClick = this.onClick;
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        // Sets the lowest bit of changed before normalizing it, so 0b100 becomes 0b101; changed2
        // is normalized without that bit.
        int updatedChanged = ComposeBits.normalizeFlags(this.changed | 1);
        int updatedChanged2 = ComposeBits.normalizeFlags(this.changed2);
        int defaults = this.defaults;
        boolean enabled = this.enabled;
        ThemeButtons.stringResourceButton(this.kind, testTag, this.modifier, this.config, this.state, this.style, this.layout, this.position, enabled, onClick, composer, updatedChanged, updatedChanged2, defaults);
        return Unit.INSTANCE;
    }
}
