/*
 * Binds the change-password screen's views to the activity's fields and routes the submit button's
 * click to the activity's changePassword method, using ButterKnife's lookup helpers. The
 * constructor looks up each view by resource id under the given root view, and a required id that
 * is absent or has the wrong type makes the lookup throw. It keeps the submit button so that
 * unbind can later remove that button's listener. unbind clears every bound field and the
 * listener, and a second call throws.
 */
package de.talvovio.meincongstar.features.changepassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.ui.customviews.InputRulesLiveValidationView;

/**
 * The type parameter lets the same binding fill the fields of ChangePasswordActivity or any
 * subclass of it.
 */
public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the exact view that received the click listener, so unbind can detach that listener from
   * it.
   */
  private View viewSubmitButton;

  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted field descriptions are used only in the error message the helper builds when a
    // view is missing or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.change_password_toolbar, "field 'toolbar'", Toolbar.class);
    target.userNameLabel = Utils.findRequiredViewAsType(source, R.id.change_password_username_label, "field 'userNameLabel'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.change_password_username_value, "field 'username'", TextView.class);
    target.oldPasswordContainer = Utils.findRequiredViewAsType(source, R.id.change_password_input_layout_old_password, "field 'oldPasswordContainer'", TextInputLayout.class);
    target.oldPasswordEditText = Utils.findRequiredViewAsType(source, R.id.change_password_edit_text_old_password, "field 'oldPasswordEditText'", EditText.class);
    target.newPasswordContainer = Utils.findRequiredViewAsType(source, R.id.change_password_input_layout_new_password, "field 'newPasswordContainer'", TextInputLayout.class);
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.change_password_edit_text_new_password, "field 'newPasswordEditText'", EditText.class);
    target.newPasswordRepetitionContainer = Utils.findRequiredViewAsType(source, R.id.change_password_input_layout_new_password_repetition, "field 'newPasswordRepetitionContainer'", TextInputLayout.class);
    target.newPasswordRepetitionEditText = Utils.findRequiredViewAsType(source, R.id.change_password_edit_text_new_password_repetition, "field 'newPasswordRepetitionEditText'", EditText.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.change_password_error, "field 'error'", TextView.class);
    target.validationView = Utils.findRequiredViewAsType(source, R.id.change_password_input_rules, "field 'validationView'", InputRulesLiveValidationView.class);
    // The button is fetched once as a plain View so the same reference serves the typed field, the
    // listener and the stored copy. The description names both the field and the method, so a
    // failure points at both uses.
    view = Utils.findRequiredView(source, R.id.change_password_submit_button, "field 'submitButton' and method 'changePassword'");
    target.submitButton = Utils.castView(view, R.id.change_password_submit_button, "field 'submitButton'", Button.class);
    viewSubmitButton = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread runs
    // again, so a quick double tap calls changePassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.changePassword();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.change_password_progress_bar, "field 'progressBar'", ProgressBar.class);
    // The three TextInputLayouts are looked up again by the same ids as their single fields above.
    // This gives one list of the old, new and repeated password containers, in that order.
    target.textInputViews = Utils.listOf(
        Utils.findRequiredView(source, R.id.change_password_input_layout_old_password, "field 'textInputViews'"), 
        Utils.findRequiredView(source, R.id.change_password_input_layout_new_password, "field 'textInputViews'"), 
        Utils.findRequiredView(source, R.id.change_password_input_layout_new_password_repetition, "field 'textInputViews'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Makes a second unbind fail with a clear message instead of failing later on the already
    // cleared viewSubmitButton.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.userNameLabel = null;
    target.username = null;
    target.oldPasswordContainer = null;
    target.oldPasswordEditText = null;
    target.newPasswordContainer = null;
    target.newPasswordEditText = null;
    target.newPasswordRepetitionContainer = null;
    target.newPasswordRepetitionEditText = null;
    target.error = null;
    target.validationView = null;
    target.submitButton = null;
    target.progressBar = null;
    target.textInputViews = null;

    // Removing the listener stops the button from keeping the anonymous listener, and through it
    // the activity, reachable after unbinding.
    viewSubmitButton.setOnClickListener(null);
    viewSubmitButton = null;

    this.target = null;
  }
}
