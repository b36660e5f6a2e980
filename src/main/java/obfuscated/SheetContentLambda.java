/*
 * Wraps one of two composables as a two-argument function. Kind 0 calls SheetContent and any other
 * kind calls SheetScaffold. Both receive the captured UI state, sheet scope and event callback.
 * The composer comes from the first argument. The second argument must be an Integer, which is
 * unboxed and then ignored.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class SheetContentLambda implements TwoArgFunction {
    public final int kind;
    public final SheetUiState uiState;
    public final SheetScope sheetState;
    public final Function1 onEvent;
    public final int changedFlags;

    /**
     * The fourth argument becomes changedFlags and the fifth selects kind, so callers must pass
     * them in that order.
     */
    public SheetContentLambda(SheetUiState uiState, SheetScope sheetScope, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.uiState = uiState;
        this.sheetState = sheetScope;
        this.onEvent = function1;
        this.changedFlags = i;
    }

    @Override // TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                SheetUiState state = this.uiState;
                // Each captured value is null-checked, which throws before either composable is
                // reached.
                Intrinsics.checkNotNullParameter(state, "$uiState");
                SheetScope sheetScope = this.sheetState;
                Intrinsics.checkNotNullParameter(sheetScope, "$sheetState");
                Function1 onEvent = this.onEvent;
                Intrinsics.checkNotNullParameter(onEvent, "$onEvent");
                // The low bit is ORed into changedFlags before ComposeBits.updateChangedFlags; for
                // example, stored flags of 6 become 7.
                SelectAddressScreenKt.SheetContent(state, sheetScope, onEvent, composer, ComposeBits.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                SheetUiState state2 = this.uiState;
                Intrinsics.checkNotNullParameter(state2, "$uiState");
                SheetScope sheetScope2 = this.sheetState;
                Intrinsics.checkNotNullParameter(sheetScope2, "$sheetState");
                Function1 onEvent2 = this.onEvent;
                Intrinsics.checkNotNullParameter(onEvent2, "$onEvent");
                SelectAddressScreenKt.SheetScaffold(state2, sheetScope2, onEvent2, composer, ComposeBits.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
