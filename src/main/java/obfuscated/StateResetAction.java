/*
 * Callback that stores the Reset.Empty singleton into the state's holder cell and returns Unit.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    /**
     * Chooses a switch branch, but every branch performs the same reset, so the value does not
     * affect the outcome.
     */
    public final int kind;
    public final ComposableState state;

    public StateResetAction(ComposableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The holder is cast to MutableCell, so any other type fails with
                // ClassCastException.
                ComposableState.Reset.Empty emptyState = ComposableState.Reset.Empty.INSTANCE;
                ((MutableCell) this.state.holder).setValue(emptyState);
                return UnitResult.INSTANCE;
            }
            case 1: {
                ComposableState.Reset.Empty emptyState = ComposableState.Reset.Empty.INSTANCE;
                ((MutableCell) this.state.holder).setValue(emptyState);
                return UnitResult.INSTANCE;
            }
            default: {
                ComposableState.Reset.Empty emptyState = ComposableState.Reset.Empty.INSTANCE;
                ((MutableCell) this.state.holder).setValue(emptyState);
                return UnitResult.INSTANCE;
            }
        }
    }
}
