/*
 * Compose callback taking a Composer and a changed value that draws one of two shopping-cart
 * composables from the state and content lambda captured at construction. Kind 0 draws the full
 * screen and any other kind draws only the content.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class ComposableLambda3 implements TwoArgFunction {
    public final int kind;
    public final CartUiState uiState;
    public final Function1 content;

    public ComposableLambda3(CartUiState uiState, Function1 content, int flags, int kind) {
        this.kind = kind;
        this.uiState = uiState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        switch (kind) {
            case 0:
                CartUiState screenState = this.uiState;
                Function1 screenContent = this.content;
                Intrinsics.checkNotNullParameter(screenState, "$uiState");
                // The fixed value is passed through updateChangedFlags instead of the incoming
                // changed argument.
                ShoppingCartScreens.ShoppingCartScreen(screenState, screenContent, composer, ComposeBits.updateChangedFlags(9));
                return Unit.INSTANCE;
            default:
                CartUiState contentState = this.uiState;
                Function1 contentBody = this.content;
                Intrinsics.checkNotNullParameter(contentState, "$uiState");
                ShoppingCartScreens.ShoppingCartContent(contentState, contentBody, composer, ComposeBits.updateChangedFlags(9));
                return Unit.INSTANCE;
        }
    }
}
