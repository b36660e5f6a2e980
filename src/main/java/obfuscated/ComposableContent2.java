/*
 * Holds the arguments of one ContentList call and replays them when invoked with a composer and an
 * integer. Every field is final and set once in the constructor, so each invocation renders with
 * the same modifier, state, layout settings, enabled flag and change callback.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class ComposableContent2 implements TwoArgFunction {

    public final Modifier modifier;

    public final PlacementState state;

    public final ContentPadding shape;

    public final androidx.compose.foundation.layout.e.e_2 arrangement;

    public final AlignmentSpec.VerticalArrangement alignment;

    public final ScrollBehavior content;

    public final boolean enabled;

    public final Function1 onChange;

    public ComposableContent2(Modifier modifier, PlacementState state, ContentPadding shape,
            androidx.compose.foundation.layout.e.e_2 arrangement, 
            AlignmentSpec.VerticalArrangement alignment, ScrollBehavior content, boolean enabled, Function1 onChange, int i) {
        this.modifier = modifier;
        this.state = state;
        this.shape = shape;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.content = content;
        this.enabled = enabled;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composer, Object int_) {
        Composer composer2 = (Composer) composer;
        ((Integer) int_).getClass();
        // Changed flags come from the constant 1, not from the integer passed to invoke.
        int i = ComposeBits.updateChangedFlags(1);
        boolean localEnabled = enabled;
        Function1 localOnChange = onChange;
        // The eight stored arguments go in constructor order, with the composer and the computed
        // flags last; the call's result is dropped and Unit is returned.
        ContentListKt.ContentList(modifier, state, shape, arrangement, alignment, content, localEnabled, localOnChange, composer2, i);
        return Unit.INSTANCE;
    }
}
