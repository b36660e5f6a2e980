/*
 * Captures the arguments of one WebViewScreenKt.WebViewScreen call and replays it with the
 * composer passed to invoke. The URL state is the only captured value checked for null. The
 * changed flags are computed from the constant 1 on every call, not from a stored word, so each
 * replay passes identical flags.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateBoundContent implements TwoArgFunction {
    public final WebViewState.UrlState state;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onSelect;
    public final ActionDispatcher3 style;
    public final LambdaDispatcher6 colors;
    public final ComposableLambda2 typography;
    public final Function1 onChange;

    /**
     * The eight values are stored in order. The field names differ from their types, and the order
     * of assignment is what links each value to its slot in the later call.
     */
    public StateBoundContent(WebViewState.UrlState urlState, Function0 function0, Function0 function02, Function1 function1, ActionDispatcher3 actionDispatcher3, LambdaDispatcher6 lambdaDispatcher6, ComposableLambda2 composableLambda2, Function1 function12, int i) {
        this.state = urlState;
        this.onClick = function0;
        this.onLongClick = function02;
        this.onSelect = function1;
        this.style = actionDispatcher3;
        this.colors = lambdaDispatcher6;
        this.typography = composableLambda2;
        this.onChange = function12;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p_0 = (Composer) p0;
        ((Integer) p1).getClass();

        WebViewState.UrlState state = this.state;
        // A null state fails here, before WebViewScreen is called.
        NullChecks.checkNotNullParameter(state, "$state");
        Function0 onClick = this.onClick;
        Function0 onLongClick = this.onLongClick;
        // The flags do not depend on any constructor argument, so every invocation gets
        // updateChangedFlags(1).
        int changedFlags = ComposeBits.updateChangedFlags(1);
        Function1 onSelect = this.onSelect;
        ActionDispatcher3 style = this.style;
        LambdaDispatcher6 colors = this.colors;
        ComposableLambda2 typography = this.typography;
        Function1 onChange = this.onChange;

        // The captured values are passed in field order, followed by the composer and the flags.
        WebViewScreenKt.WebViewScreen(state, onClick, onLongClick, onSelect, style, colors, typography, onChange, p_0, changedFlags);

        return VoidResult.INSTANCE;
    }
}
