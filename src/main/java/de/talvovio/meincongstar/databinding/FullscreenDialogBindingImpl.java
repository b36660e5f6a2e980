package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import databinding.FullscreenDialogBinding;
import de.talvovio.meincongstar.R;

/**
 * The full-screen text dialog's binding: it holds the title and description views; the activity
 * sets their texts itself, so nothing is bound to a variable.
 */
public class FullscreenDialogBindingImpl extends FullscreenDialogBinding {

    public FullscreenDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.toolbar_title),
                (TextView) root.findViewById(R.id.fullscreen_dialog_description));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
