/*
 * Shows and clears validation errors for a SwitchCompat only through a separate TextView. Its id
 * comes from a CheckedWithErrorViewRule and it is searched from the root view. The switch itself
 * is never restyled.
 */
package de.talvovio.meincongstar.shared.ui.validation;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.rule.CheckedWithErrorViewRule;

import timber.log.Timber;

public class SwitchCompatErrorHandler extends ValidationErrorHandler<SwitchCompat> {

  public SwitchCompatErrorHandler(ValidationController controller, SwitchCompat view) {
    super(controller, view);
  }

  @Override
  public void displayError(OccurredError error) {
    final String message = error.getMessage();
    final TextView errorView = findErrorView(error);
    // A null or empty message leaves the error view as it is. A missing view only logs.
    if (!TextUtils.isEmpty(message)) {
      if (errorView != null) {
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
      } else {
        Timber.d("Error text view of switch is null. It is not possible to show the error message.");
      }
    }
  }

  @Override
  public void stopDisplayingError(OccurredError error) {
    final TextView errorView = findErrorView(error);
    if (errorView != null) {
      errorView.setText("");
      // GONE rather than INVISIBLE, so the hidden error text takes no layout space.
      errorView.setVisibility(View.GONE);
    }
  }

  @Override
  public View getErrorMessageView(OccurredError error) {
    final View errorView = findErrorView(error);
    // Falls back to the switch when the rule carries no error view id or no view has that id.
    return errorView == null ? view : errorView;
  }

  private TextView findErrorView(OccurredError error) {
    final Rule rule = error.getViolatedRule();
    if (rule instanceof CheckedWithErrorViewRule) {
      final int errorViewId = ((CheckedWithErrorViewRule) rule).getErrorViewId();
      // The cast fails if the id belongs to a view that is not a TextView.
      return (TextView) view.getRootView().findViewById(errorViewId);
    }
    return null;
  }
}
