/*
 * Connects a LoginActivity's fields and listeners to its layout. The constructor finds each
 * required view by id and assigns it to the target's fields. It adds a text watcher to the
 * username field and debounced click listeners to the login and password-forgotten buttons. unbind
 * undoes this: it clears the fields, detaches the listeners and drops the target. A second unbind
 * therefore throws.
 */
package de.talvovio.meincongstar.features.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.ui.customviews.BubbleLayout;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * The views that received listeners are kept so that unbind can detach exactly those listeners
   * later.
   */
  private View usernameView;

  private TextWatcher usernameTextWatcher;

  private View loginButtonView;

  private View passwordForgottenButtonView;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_activity, "field 'loginLayout'", ConstraintLayout.class);
    // The view is first fetched untyped because it is both stored on the target and given a
    // watcher; castView then checks that it is an EditText.
    view = Utils.findRequiredView(source, R.id.login_username_text, "field 'username' and method 'saveMsisdn'");
    target.username = Utils.castView(view, R.id.login_username_text, "field 'username'", EditText.class);
    usernameView = view;
    usernameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Every finished edit of the username text is forwarded to saveMsisdn, so the activity
        // sees each keystroke's result.
        target.saveMsisdn(s);
      }
    };
    ((TextView) view).addTextChangedListener(usernameTextWatcher);
    target.password = Utils.findRequiredViewAsType(source, R.id.login_password_text, "field 'password'", EditText.class);
    target.loginError = Utils.findRequiredViewAsType(source, R.id.text_view_login_error, "field 'loginError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'login'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    loginButtonView = view;
    // Clicks reach login only through the debouncing listener, which ignores rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.image_view_logo, "field 'logoImage'", ImageView.class);
    target.swooshImage = Utils.findRequiredViewAsType(source, R.id.image_view_swoosh, "field 'swooshImage'", ImageView.class);
    target.sophieImage = Utils.findRequiredViewAsType(source, R.id.image_view_sophie, "field 'sophieImage'", ImageView.class);
    target.passwordForgottenBubble = Utils.findRequiredViewAsType(source, R.id.login_activate_card_bubble, "field 'passwordForgottenBubble'", BubbleLayout.class);
    // This button is never stored on the target, only its click is bound, so its view is kept
    // solely in this binding for unbind.
    view = Utils.findRequiredView(source, R.id.login_password_forgotten_button, "method 'navigateToPasswordForgotten'");
    passwordForgottenButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToPasswordForgotten();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, since the last step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginLayout = null;
    target.username = null;
    target.password = null;
    target.loginError = null;
    target.loginButton = null;
    target.logoImage = null;
    target.swooshImage = null;
    target.sophieImage = null;
    target.passwordForgottenBubble = null;

    ((TextView) usernameView).removeTextChangedListener(usernameTextWatcher);
    // The watcher and view are nulled only after the removal above, which needs both references.
    usernameTextWatcher = null;
    usernameView = null;

    // Clearing the click listeners releases the anonymous listeners, which hold the target.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    passwordForgottenButtonView.setOnClickListener(null);
    passwordForgottenButtonView = null;

    // Clearing the target last arms the already-cleared check for any later call.
    this.target = null;
  }
}
