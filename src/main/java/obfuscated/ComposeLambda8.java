/*
 * Two-argument lambda whose behaviour is selected by variant. Variants 0 and 1 render a composable
 * with the given Composer. Any other value, including 2 from the no-argument constructor, maps an
 * enabled flag and an optional dialog state to a WebLoginUiState.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

public final class ComposeLambda8 implements Function2 {
    public final int variant;

    public ComposeLambda8() {
        this.variant = 2;
    }

    /**
     * arity is not stored; only variant is kept.
     */
    public ComposeLambda8(int arity, int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        AmountState amountState;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // The Integer argument is unboxed and then discarded, and the changed flags are
                // computed from the constant 1.
                ComposableSection.Content(ComposeBits.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) first;
                ((Integer) second).intValue();
                WebLoginScreen.TitleBadge(ComposeBits.updateChangedFlags(1), composer2);
                return Unit.INSTANCE;
            default:
                boolean enabled = ((Boolean) first).booleanValue();
                AmountState.DialogState dialogState = (AmountState.DialogState) second;
                // An enabled value of true yields a fresh AmountStateSet whatever dialogState
                // holds. False with a non-null dialogState reuses that dialog state, and false
                // with null yields AmountStateEmpty.
                if (enabled) {
                    amountState = new AmountState.AmountStateSet<>(false, null, null, 7);
                } else if (dialogState != null) {
                    amountState = dialogState;
                } else {
                    amountState = AmountState.AmountStateEmpty.INSTANCE;
                }
                return new WebLoginUiState(amountState);
        }
    }
}
