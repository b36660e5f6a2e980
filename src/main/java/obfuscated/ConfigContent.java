/*
 * Holds the arguments of one ButtonIcon call and, when invoked with a composer and an Integer,
 * repeats that call with the stored value, weight, config, modifier and flags.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ConfigContent implements TwoArgFunction {
    public final long value;
    public final int changed;
    public final ButtonIconConfig config;
    public final int flags;
    public final Modifier modifier;
    public final float weight;

    public ConfigContent(long v, float f, ButtonIconConfig buttonIconConfig, Modifier modifier, int i, int flags) {
        this.value = v;
        this.weight = f;
        this.config = buttonIconConfig;
        this.modifier = modifier;
        this.changed = i;
        this.flags = flags;

    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        long value = this.value;
        float f = this.weight;
        ButtonIconConfig config = this.config;
        Intrinsics.checkNotNullParameter(config, "$config");
        Modifier modifier = this.modifier;
        // The stored changed bits get bit 0 set before updateChangedFlags adjusts them, while the
        // flags mask is passed on as stored.
        ButtonIcons.ButtonIcon(value, f, config, modifier, composer, ComposeBits.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
