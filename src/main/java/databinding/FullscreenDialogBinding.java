package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the full-screen text dialog (layout fullscreen_dialog, shared.ui.dialogs.FullscreenDialog):
 * its toolbar title and its description text.
 */
public abstract class FullscreenDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView fullscreenDialogDescription;

    protected FullscreenDialogBinding(Object bindingComponent, View root, int localFieldCount,
            TextView toolbarTitle, TextView fullscreenDialogDescription) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarTitle = toolbarTitle;
        this.fullscreenDialogDescription = fullscreenDialogDescription;
    }
}
