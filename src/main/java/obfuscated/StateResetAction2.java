/*
 * Callback bound to a MutableState flag and an EmptyOverlayScreen. Each call first sets the flag
 * to false. It then either opens a link through the screen's WebLoginViewModel with the screen's
 * activity, or navigates home, depending on the action fixed at construction.
 */
package obfuscated;

import de.talvovio.meincongstar.core.ui.AbstractScreen;

import kotlin.jvm.functions.Function0;

public final class StateResetAction2 implements Function0 {
    public final EmptyOverlayScreen screen;
    public final int action;
    public final MutableState state;

    public StateResetAction2(MutableState mutableState, EmptyOverlayScreen emptyOverlayScreen, int i) {
        this.action = i;
        this.state = mutableState;
        this.screen = emptyOverlayScreen;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        MutableState mutableState = this.state;
        EmptyOverlayScreen emptyOverlayScreen = this.screen;
        // Action 0 opens the link and any other value navigates home. The state must be a
        // SnapshotStateHolder, or the cast throws before the action runs.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(emptyOverlayScreen, "this$0");
                ((SnapshotStateHolder) mutableState).setValue(Boolean.FALSE);
                ((WebLoginViewModel) emptyOverlayScreen.viewModel.getValue()).openLink(emptyOverlayScreen.getActivity());
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(emptyOverlayScreen, "this$0");
                ((SnapshotStateHolder) mutableState).setValue(Boolean.FALSE);
                AbstractScreen.navigateHome(emptyOverlayScreen);
                return Unit.INSTANCE;
        }
    }
}
