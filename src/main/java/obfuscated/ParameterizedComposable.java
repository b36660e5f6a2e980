/*
 * Restart lambda for ComposableContent.Content. It stores the state, action callback, modifier,
 * content function and changed flags. When invoked with a Composer, it passes them back into
 * Content and returns Unit.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ParameterizedComposable implements TwoArgFunction {
    /**
     * Chooses the switch branch; both branches make the same call, so every mode behaves alike.
     */
    public final int mode;
    public final ComposableState state;
    public final Function0 onAction;
    public final Modifier modifier;
    public final Function1 content;
    public final int changedFlags;

    /**
     * The constructor takes the changed flags before the mode, the reverse of the field order.
     */
    public ParameterizedComposable(ComposableState composableState, Function0 function0, Modifier modifier, Function1 function1, int i, int i2) {
        this.mode = i2;
        this.state = composableState;
        this.onAction = function0;
        this.modifier = modifier;
        this.content = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set before updateChangedFlags; for example, stored flags of 6 become 7.
                ComposableContent.Content(this.state, this.onAction, this.modifier, this.content, composer, ComposeBits.updateChangedFlags(this.changedFlags | 1));
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposableContent.Content(this.state, this.onAction, this.modifier, this.content, composer2, ComposeBits.updateChangedFlags(this.changedFlags | 1));
                return UnitValue.INSTANCE;
        }
    }
}
