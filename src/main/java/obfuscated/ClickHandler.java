/*
 * Click listener that branches on a fixed kind. Kinds 0 and 1 pass the stored index to a
 * ChoiceDialog's onChoice, while kind 2 sends the click to an ActionHandler's host view model.
 * onClick casts the target according to kind, so the kind and the target type must agree when the
 * listener is constructed.
 */
package obfuscated;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * Always builds a kind-2 listener, so onClick takes the ActionHandler branch.
     */
    public ClickHandler(ActionHandler actionHandler, int i) {
        this.kind = 2;
        this.target = actionHandler;
        this.index = i;
    }

    @Override
    public final void onClick(View v) {
        int i = this.index;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                int style = ChoiceDialog.STYLE;
                ChoiceDialog dialog = (ChoiceDialog) obj;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.onChoice(i);
                break;
            case 1:
                int style2 = ChoiceDialog.STYLE;
                ChoiceDialog dialog2 = (ChoiceDialog) obj;
                Intrinsics.checkNotNullParameter(dialog2, "this$0");
                dialog2.onChoice(i);
                break;
            default:
                ActionHandler handler = (ActionHandler) obj;
                ActionViewModel viewModel = handler.host.viewModel;
                if (viewModel != null) {
                    // Only index 0 emits an accept event; any other index is logged, and nothing
                    // happens when the host has no view model.
                    if (i == 0) {
                        viewModel.acceptEvent.emit(Boolean.TRUE);
                    } else {
                        AppLogger.INSTANCE.log("Unknown or no action received");
                    }
                }
                break;
        }
    }

    public ClickHandler(ChoiceDialog dialog, AppCompatButton appCompatButton, int i, int i2) {
        this.kind = i2;
        this.target = dialog;
        this.index = i;
    }
}
