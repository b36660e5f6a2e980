/*
 * Wires the first reset-password screen's views to its activity. The constructor finds the
 * toolbar, the msisdn field and the e-mail option by id and assigns them to the target. It also
 * attaches three handlers: an editor action on the msisdn field, plus debounced clicks on the
 * e-mail option and the request button. unbind releases everything once, clearing the fields and
 * removing each listener.
 */
package de.talvovio.meincongstar.features.resetpassword;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

public class ResetPasswordFirstStepActivity_ViewBinding<T extends ResetPasswordFirstStepActivity> implements Unbinder {
    protected T target;

    private View viewRequestButton;
    private View viewMsisdn;
    private View viewViaEmail;

    public ResetPasswordFirstStepActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.reset_password_step_1_toolbar, "field 'toolbar'", Toolbar.class);
        // The field and its editor-action handler share one lookup, and the view is kept in
        // viewMsisdn so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.reset_password_step_1_msisdn_edit_text, "field 'etMsisdn' and method 'onClickDoneKeyboardKey'");
        target.etMsisdn = Utils.castView(view, R.id.reset_password_step_1_msisdn_edit_text, "field 'etMsisdn'", EditText.class);
        viewMsisdn = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Every editor action is forwarded whatever its action id or key event, and the
                // target's return value tells the field whether the action was consumed.
                return target.onClickDoneKeyboardKey();
            }
        });
        view = Utils.findRequiredView(source, R.id.reset_password_step_1_via_email, "field 'tvResetPasswordViaEmail' and method 'onClickResetPasswordViaEmail'");
        // The e-mail option is typed as Button here, so the layout view must be a Button or
        // castView fails.
        target.tvResetPasswordViaEmail = Utils.castView(view, R.id.reset_password_step_1_via_email, "field 'tvResetPasswordViaEmail'", Button.class);
        viewViaEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickResetPasswordViaEmail();
            }
        });
        // The request button has no target field: it is found only to attach the click, and it is
        // kept so unbind can remove that click.
        view = Utils.findRequiredView(source, R.id.reset_password_step_1_button, "method 'onClickRequestConfirmationButton'");
        viewRequestButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRequestConfirmationButton();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etMsisdn = null;
        target.tvResetPasswordViaEmail = null;

        ((TextView) viewMsisdn).setOnEditorActionListener(null);
        viewMsisdn = null;
        viewViaEmail.setOnClickListener(null);
        viewViaEmail = null;
        viewRequestButton.setOnClickListener(null);
        viewRequestButton = null;
    }
}
