/*
 * Shows and clears validation errors for a RadioGroup. The message goes into a TextView located
 * from the root view by the id in a CheckedWithErrorViewRule. The text of each direct RadioButton
 * child is recolored to the error color, or back to the white text color. Focus goes to the group
 * itself.
 */
package de.talvovio.meincongstar.shared.ui.validation;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.rule.CheckedWithErrorViewRule;

import de.talvovio.meincongstar.R;

import timber.log.Timber;

public class RadioGroupErrorHandler extends ValidationErrorHandler<RadioGroup> {

  public RadioGroupErrorHandler(ValidationController controller, RadioGroup view) {
    super(controller, view);
  }

  @Override
  public View getViewToFocus(OccurredError error) {
    return view;
  }

  @Override
  public View getErrorMessageView(OccurredError error) {
    final View errorView = findErrorView(error);
    return errorView == null ? view : errorView;
  }

  @Override
  public void displayError(OccurredError error) {
    final String message = error.getMessage();
    final TextView errorView = findErrorView(error);
    // A null or empty message changes nothing. A missing error view only logs, and the buttons are
    // recolored anyway.
    if (!TextUtils.isEmpty(message)) {
      if (errorView != null) {
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
      } else {
        Timber.d("Error text view of checkbox is null. It is not possible to show the error message.");
      }
      applyErrorColor(R.color.error_color);
    }
  }

  private void applyErrorColor(@ColorRes int color) {
    // Only direct children are checked, so a RadioButton nested inside another layout within the
    // group keeps its color.
    for (int i = 0; i < view.getChildCount(); i++) {
      if (view.getChildAt(i) instanceof RadioButton) {
        ((RadioButton) view.getChildAt(i)).setTextColor(
            ContextCompat.getColor(controller.getContext(), color)
        );
      }
    }
  }

  @Override
  public void stopDisplayingError(OccurredError error) {
    final TextView errorView = findErrorView(error);
    if (errorView != null) {
      errorView.setText("");
      errorView.setVisibility(View.GONE);
    }
    // Clearing always sets the white text color, whatever color the buttons had before the error.
    applyErrorColor(R.color.text_color_white);
  }

  private TextView findErrorView(OccurredError error) {
    final Rule rule = error.getViolatedRule();
    if (rule instanceof CheckedWithErrorViewRule) {
      final int errorViewId = ((CheckedWithErrorViewRule) rule).getErrorViewId();
      // The search starts at the root view because the error text lies outside the group. The cast
      // fails if the id belongs to a view that is not a TextView.
      return (TextView) view.getRootView().findViewById(errorViewId);
    }
    return null;
  }
}
