/*
 * Compose callback that takes a Composer and an Integer and calls either the postbox list or the
 * postbox content composable with the captured ui state and content lambda. switchId 0 selects the
 * list, and any other value selects the content. Both branches pass changedFlags(9) and return
 * Unit. The constructor's int i is not stored.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

public final class UiStateContent implements TwoArgFunction {
    public final ContentLambda $content;
    public final PostBoxListViewUiState $uiState;
    public final int switchId;

    public UiStateContent(PostBoxListViewUiState uiState, ContentLambda content, int i, int switchId) {
        this.switchId = switchId;
        this.$uiState = uiState;
        this.$content = content;
    }

    @Override // obfuscated.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.switchId) {
            case 0:
                PostBoxListViewUiState uiState = this.$uiState;
                Intrinsics.g(uiState, "$uiState");
                PostboxViews.PostboxList(uiState, this.$content, composer, ComposeBits.changedFlags(9));
                return Unit.a;
            default:
                PostBoxListViewUiState uiState2 = this.$uiState;
                Intrinsics.g(uiState2, "$uiState");
                PostboxViews.PostboxContent(uiState2, this.$content, composer, ComposeBits.changedFlags(9));
                return Unit.a;
        }
    }
}
