/*
 * Binds the second reset-password screen's views to its activity. The toolbar, confirmation-code
 * field, description, back-to-step-one link and timer text are assigned to the target by id. Three
 * handlers are attached: an editor action on the code field forwarded to onClickDoneKeyboardKey,
 * and debounced clicks on the back link and the finish button. unbind works once, clearing the
 * five fields and detaching the three listeners.
 */
package de.talvovio.meincongstar.features.resetpassword;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

public class ResetPasswordSecondStepActivity_ViewBinding<T extends ResetPasswordSecondStepActivity> implements Unbinder {
    protected T target;

    private View viewConfirmationCode;
    private View viewBackToStep1;
    private View viewFinishStep2;

    public ResetPasswordSecondStepActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.reset_password_step_2_toolbar, "field 'toolbar'", Toolbar.class);
        // The code field is looked up once as a View so it can serve both as a field and as the
        // editor-action source that is kept for unbind.
        view = Utils.findRequiredView(source, R.id.reset_password_step_2_confirmation_code_edit_text, "field 'etConfirmationCode' and method 'onClickDoneKeyboardKey'");
        target.etConfirmationCode = Utils.castView(view, R.id.reset_password_step_2_confirmation_code_edit_text, "field 'etConfirmationCode'", EditText.class);
        viewConfirmationCode = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // The action id and key event are ignored, and the target's boolean decides
                // whether the keyboard action counts as handled.
                return target.onClickDoneKeyboardKey();
            }
        });
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.reset_password_step_2_description, "field 'tvDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.reset_password_step_2_back_to_step_1, "field 'tvBackToStep1' and method 'onClickBackToStep1'");
        target.tvBackToStep1 = Utils.castView(view, R.id.reset_password_step_2_back_to_step_1, "field 'tvBackToStep1'", TextView.class);
        viewBackToStep1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBackToStep1();
            }
        });
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.reset_password_step_2_timer, "field 'tvTimer'", TextView.class);
        // The finish button binds only a method, so no field is set and only its View is
        // remembered.
        view = Utils.findRequiredView(source, R.id.reset_password_step_2_button, "method 'onClickFinishStep2Button'");
        viewFinishStep2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFinishStep2Button();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etConfirmationCode = null;
        target.tvDescription = null;
        target.tvBackToStep1 = null;
        target.tvTimer = null;

        ((TextView) viewConfirmationCode).setOnEditorActionListener(null);
        viewConfirmationCode = null;
        viewBackToStep1.setOnClickListener(null);
        viewBackToStep1 = null;
        viewFinishStep2.setOnClickListener(null);
        viewFinishStep2 = null;
    }
}
