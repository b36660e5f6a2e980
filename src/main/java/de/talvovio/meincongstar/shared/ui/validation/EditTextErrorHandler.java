/*
 * Shows validation errors for an EditText through its nearest TextInputLayout ancestor, which the
 * controller looks up on every call. If there is no such ancestor, errors are not shown, and the
 * EditText itself serves as the error message view.
 */
package de.talvovio.meincongstar.shared.ui.validation;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

class EditTextErrorHandler extends ValidationErrorHandler<EditText> {

  public EditTextErrorHandler(ValidationController controller, EditText view) {
    super(controller, view);
  }

  @Override
  public View getErrorMessageView(OccurredError error) {
    View errorView = getInputLayout(view);
    return errorView == null ? view : errorView;
  }

  @Override
  public void displayError(OccurredError error) {
    final String message = error.getMessage();
    final TextInputLayout textInputLayout = getInputLayout(view);
    if (textInputLayout != null && !TextUtils.isEmpty(message)) {
      // Shown only when the EditText has a TextInputLayout ancestor.
      textInputLayout.setError(message);
    }
  }

  @Override
  public void stopDisplayingError(OccurredError error) {
    final TextInputLayout textInputLayout = getInputLayout(view);
    if (textInputLayout == null) {
      return;
    }
    // Clearing the text and then disabling error mode also hides the layout's error area, not just
    // the message.
    textInputLayout.setError(null);
    textInputLayout.setErrorEnabled(false);
  }

  private TextInputLayout getInputLayout(View view) {
    return controller.getAncestorOfType(TextInputLayout.class, view);
  }
}
