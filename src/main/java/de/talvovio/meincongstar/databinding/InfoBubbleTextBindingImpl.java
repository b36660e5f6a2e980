/*
 * Holds the info bubble's optional text and its button, found by id. It has no variables and no
 * observed fields, so every binding hook is empty or reports nothing.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import databinding.InfoBubbleTextBinding;
import de.talvovio.meincongstar.R;

/** The info bubble content's binding: its views only, nothing bound. */
public class InfoBubbleTextBindingImpl extends InfoBubbleTextBinding {

    public InfoBubbleTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable slots; clearing the root's tag before
        // setRootTag removes the layout tag the mapper checked.
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.info_text_optional),
                (Button) root.findViewById(R.id.info_button));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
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
