/*
 * Captures the arguments of one of three composable calls so they can be replayed later as a
 * two-argument function taking a Composer. Each constructor records a kind tag and packs its
 * arguments into shared untyped fields. invoke switches on that tag, casts the fields back to the
 * types that constructor stored, calls the text input field, the FAB message content or the switch
 * button composable, and returns Unit.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WrappedComposable
implements TwoArgFunction {
    /**
     * Selects the branch in invoke: 2 is text input, 1 is FAB message content and 0 is switch
     * button; any value other than 0 or 1 falls to the text input branch.
     */
    public final int kind;
    /**
     * What primary, callback and secondary hold depends on kind, so each constructor and its
     * matching invoke branch must agree on which value goes in which slot, or the casts in invoke
     * fail.
     */
    public final Object primary;
    public final boolean flag;
    public final Object callback;
    public final Modifier modifier;
    public final int flags;
    public final Object secondary;

    public WrappedComposable(String text, boolean flag, Function1 onTextChange, Modifier modifier, int flags, Function0 onDone, int defaultFlags) {
        // Kind 2: primary holds the text, callback the text-change handler and secondary the done
        // handler.
        this.kind = 2;
        this.primary = text;
        this.flag = flag;
        this.callback = onTextChange;
        this.modifier = modifier;
        this.flags = flags;
        this.secondary = onDone;
    }

    public WrappedComposable(MessageVisibilityState.VisibleState visibleState, boolean flag, Modifier modifier, Modifier contentModifier, Function1 callback, int flags) {
        // Kind 1: primary holds the visible state, secondary the content modifier and callback the
        // Function1.
        this.kind = 1;
        this.primary = visibleState;
        this.flag = flag;
        this.modifier = modifier;
        this.secondary = contentModifier;
        this.callback = callback;
        this.flags = flags;
    }

    public WrappedComposable(SwitchButtonModel model, Function0 onClick, Modifier modifier, boolean flag, SwitchButtonStyle style, int flags) {
        // Kind 0: secondary holds the click handler, and callback holds the style rather than a
        // function.
        this.kind = 0;
        this.primary = model;
        this.secondary = onClick;
        this.modifier = modifier;
        this.flag = flag;
        this.callback = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            default: {
                Composer composer = (Composer) composerArg;
                String text = (String) this.primary;
                Intrinsics.checkNotNullParameter(text, "$text");
                Function1 onTextChange = (Function1) this.callback;
                Intrinsics.checkNotNullParameter(onTextChange, "$onTextChange");
                Function0 onDone = (Function0) this.secondary;
                Intrinsics.checkNotNullParameter(onDone, "$onDone");
                Modifier modifier = this.modifier;
                boolean flag = this.flag;
                // Passes flags as an ordinary argument and builds the changed mask from 1 alone,
                // unlike the other two branches.
                TextInputComposablesKt.TextInputField(text, flag, onTextChange, modifier, this.flags, onDone, composer, ComposeBits.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                MessageVisibilityState.VisibleState visibleState = (MessageVisibilityState.VisibleState) this.primary;
                Intrinsics.checkNotNullParameter(visibleState, "$state");
                Function1 callback = (Function1) this.callback;
                int changed = this.flags;
                Modifier modifier = this.modifier;
                Modifier contentModifier = (Modifier) this.secondary;
                boolean flag = this.flag;
                // OR-ing 1 sets the lowest bit of the stored mask before conversion; e.g. a stored
                // 6 becomes 7.
                SimFabComposablesKt.FabMessageContent(visibleState, flag, modifier, contentModifier, callback, composer, ComposeBits.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 0: {
                Composer composer = (Composer) composerArg;
                SwitchButtonModel model = (SwitchButtonModel) this.primary;
                Function0 onClick = (Function0) this.secondary;
                Modifier modifier = this.modifier;
                boolean flag = this.flag;
                SwitchButtonStyle style = (SwitchButtonStyle) this.callback;
                // Same mask rule as the FAB branch: the stored flags with the lowest bit set.
                SwitchComponents2.SwitchButton(model, onClick, modifier, flag, style, composer, ComposeBits.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
