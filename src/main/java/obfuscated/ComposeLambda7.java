/*
 * A two-argument composable callback bound to a MessageBoardDetailState and an action handler.
 * Invoking it with a Composer renders either the detail or the content of that state, depending on
 * the variant fixed at construction.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class ComposeLambda7 implements TwoArgFunction {
    public final int variant;
    public final MessageBoardDetailState uiState;
    public final Function1 onAction;

    public ComposeLambda7(MessageBoardDetailState messageBoardDetailState, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.uiState = messageBoardDetailState;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // The first argument must be a Composer and the second a non-null Integer, or the cast or
        // call throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        MessageBoardDetailState messageBoardDetailState = this.uiState;
        Function1 function1 = this.onAction;
        // Variant 0 calls renderDetail and every other value calls renderContent. Both get the
        // same state, handler, composer and ComposeBits.updateFlags(9).
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(messageBoardDetailState, "$uiState");
                MessageBoardDetailScreenKt.renderDetail(messageBoardDetailState, function1, composer, ComposeBits.updateFlags(9));
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(messageBoardDetailState, "$uiState");
                MessageBoardDetailScreenKt.renderContent(messageBoardDetailState, function1, composer, ComposeBits.updateFlags(9));
                return Unit.INSTANCE;
        }
    }
}
