/*
 * ButterKnife binding for ResetPasswordThirdStepActivity. The constructor looks up the toolbar,
 * password field, rules view and submit button in source, stores them in the activity's fields,
 * and wires the keyboard action and button click to activity methods. unbind reverses this and may
 * run only once. The two View fields keep the listener targets so unbind can detach them after the
 * activity's fields are cleared.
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
import de.talvovio.meincongstar.shared.ui.customviews.InputRulesLiveValidationView;

public class ResetPasswordThirdStepActivity_ViewBinding<T extends ResetPasswordThirdStepActivity> implements Unbinder {
  protected T target;

  private View etNewPasswordView;

  private View btSubmitView;

  public ResetPasswordThirdStepActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.reset_password_step_3_toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method in that error.
    View view = Utils.findRequiredView(source, R.id.reset_password_step_3_password_edit_text, "field 'etNewPassword' and method 'onClickDoneKeyboardKey'");
    target.etNewPassword = Utils.castView(view, R.id.reset_password_step_3_password_edit_text, "field 'etNewPassword'", EditText.class);
    etNewPasswordView = view;
    ((TextView) view).setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            return target.onClickDoneKeyboardKey();
          }
        });
    target.validationView = Utils.findRequiredViewAsType(source, R.id.reset_password_step_3_input_rules, "field 'validationView'", InputRulesLiveValidationView.class);
    view = Utils.findRequiredView(source, R.id.reset_password_step_3_button, "field 'btSubmit' and method 'onClickFinishStep3Button'");
    target.btSubmit = Utils.castView(view, R.id.reset_password_step_3_button, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClickFinishStep3Button();
        }
      });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.etNewPassword = null;
    target.validationView = null;
    target.btSubmit = null;

    ((TextView) etNewPasswordView).setOnEditorActionListener(null);
    etNewPasswordView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;

    this.target = null;
  }
}
