/*
 * Connects the reauthentication screen's layout to its activity. The constructor finds the
 * toolbar, password field, confirm button and info text by id, stores them on the target's fields,
 * and wires a debounced click on the button to confirmPassword. unbind reverses this once, nulling
 * those fields and removing the listener so the released views no longer reach the activity.
 */
package de.talvovio.meincongstar.features.reauthentication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

public class ReauthenticationActivity_ViewBinding<T extends ReauthenticationActivity> implements Unbinder {
    protected T target;

    private View viewConfirmButton;

    public ReauthenticationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.reauthenticate_toolbar, "field 'toolbar'", Toolbar.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.reauthenticate_password, "field 'etPassword'", EditText.class);
        // The confirm button is fetched as a plain View first because it serves both as a field
        // and as the click source that is kept for unbind.
        view = Utils.findRequiredView(source, R.id.reauthenticate_confirm_button, "field 'passwordButton' and method 'confirmPassword'");
        target.passwordButton = Utils.castView(view, R.id.reauthenticate_confirm_button, "field 'passwordButton'", Button.class);
        viewConfirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmPassword();
            }
        });
        target.tvInfoText = Utils.findRequiredViewAsType(source, R.id.reauthenticate_info_text, "field 'tvInfoText'", InfoTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etPassword = null;
        target.passwordButton = null;
        target.tvInfoText = null;

        viewConfirmButton.setOnClickListener(null);
        viewConfirmButton = null;
    }
}
