/*
 * Stores the arguments for an AppSwitch call and replays them when invoked with a Composer. It
 * passes updateChangedFlags(1) as the changed flags and the stored defaults value as the last
 * argument.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class SwitchContentLambda implements TwoArgFunction {
    public final boolean checked;
    public final boolean enabled;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final int defaults;

    public SwitchContentLambda(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, int i, int defaults) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.defaults = defaults;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only onCheckedChange is null-checked; the modifier is passed through as given.
        Intrinsics.checkNotNullParameter(onCheckedChange, "$onCheckedChange");
        AppSwitchKt.AppSwitch(checked, onCheckedChange, modifier, enabled, composer, ComposeBits.updateChangedFlags(1), defaults);
        return Unit.INSTANCE;
    }
}
