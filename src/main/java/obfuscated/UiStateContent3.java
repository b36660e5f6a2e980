/*
 * A two-argument composable callback that renders ActivationContent for the captured UI state and
 * content lambda. Both kind branches make the identical call, so kind does not change what is
 * drawn.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class UiStateContent3 implements TwoArgFunction {
    public final int kind;
    public final UiState3 uiState;
    public final Function1 content;

    public UiStateContent3(UiState3 uiState, Function1 content, int unused, int kind) {
        this.kind = kind;
        this.uiState = uiState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerValue, Object flags) {
        int i;
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        ((Integer) flags).intValue();
        switch (kind) {
            case 0: {
                // The incoming flags are only unboxed; the child always receives changedFlags(1).
                i = ComposeBits.changedFlags(1);
                UiState3 uiState = this.uiState;
                // A null UI state fails here, before ActivationContent runs.
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                ActivationScreensKt.ActivationContent(uiState, this.content, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                i = ComposeBits.changedFlags(1);
                UiState3 uiState = this.uiState;
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                ActivationScreensKt.ActivationContent(uiState, this.content, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
