/*
 * Declares the change-password screen's views: three password inputs with their layouts, a live
 * rule display, hint, error and description texts, a submit button, a progress bar and a toolbar.
 * It also holds a ChangePasswordViewModel. There is no @Bindable field; the subclass's
 * setViewModel stores the model in mViewModel and wires it to these views itself.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.talvovio.meincongstar.features.changepassword.ChangePasswordViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.InputRulesLiveValidationView;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called; the subclass also reads it when the lifecycle owner
   * arrives, so the two setters may be called in either order.
   */
  @Nullable
  protected ChangePasswordViewModel mViewModel;

  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public final EditText oldPasswordInput;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final EditText repeatPasswordInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextInputLayout oldPasswordLayout;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final TextInputLayout repeatPasswordLayout;

  /**
   * Shows rule checks for the password it is given; the subclass feeds it each new-password text.
   */
  @NonNull
  public final InputRulesLiveValidationView passwordRules;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView descriptionText;

  /**
   * _localFieldCount sizes the base class's table of observed values; the subclass passes 0 and
   * observes through LiveData observers instead.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView spareText, EditText oldPasswordInput,
      EditText newPasswordInput, EditText repeatPasswordInput, TextView hintText,
      TextInputLayout oldPasswordLayout, TextInputLayout newPasswordLayout,
      TextInputLayout repeatPasswordLayout, InputRulesLiveValidationView passwordRules,
      LinearLayout container, ProgressBar progressBar, Button submitButton, Toolbar toolbar,
      TextView errorText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oldPasswordInput = oldPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.repeatPasswordInput = repeatPasswordInput;
    this.hintText = hintText;
    this.oldPasswordLayout = oldPasswordLayout;
    this.newPasswordLayout = newPasswordLayout;
    this.repeatPasswordLayout = repeatPasswordLayout;
    this.passwordRules = passwordRules;
    this.container = container;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.errorText = errorText;
    this.descriptionText = descriptionText;
  }
}
