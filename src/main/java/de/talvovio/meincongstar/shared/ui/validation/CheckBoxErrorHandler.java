/*
 * Shows and clears validation errors for an AppCompatCheckBox. The message goes into a separate
 * TextView, found from the root view by the id carried in a CheckedWithErrorViewRule, which is
 * then shown or hidden. The checkbox tint switches between the error color and the normal color.
 * With any other rule type there is no error view, so only the tint changes.
 */
package de.talvovio.meincongstar.shared.ui.validation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.rule.CheckedWithErrorViewRule;

import de.talvovio.meincongstar.R;

import timber.log.Timber;

public class CheckBoxErrorHandler extends ValidationErrorHandler<AppCompatCheckBox> {

  public CheckBoxErrorHandler(ValidationController controller, AppCompatCheckBox view) {
    super(controller, view);
  }

  @Override
  public View getErrorMessageView(OccurredError error) {
    final View errorView = findErrorView(error);
    // Falls back to the checkbox itself when the rule carries no error view id or no view has that
    // id.
    return errorView == null ? view : errorView;
  }

  @Override
  public void displayError(OccurredError error) {
    final String message = error.getMessage();
    final TextView errorView = findErrorView(error);
    // A null or empty message leaves both the text view and the tint unchanged.
    if (!TextUtils.isEmpty(message)) {
      if (errorView != null) {
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
      } else {
        Timber.d("Error text view of checkbox is null. It is not possible to show the error message.");
      }
      // The tint is applied even when the error view is missing.
      setTintColor(R.color.checkbox_color_error);
    }
  }

  @Override
  public void stopDisplayingError(OccurredError error) {
    final TextView errorView = findErrorView(error);
    if (errorView != null) {
      errorView.setText("");
      errorView.setVisibility(View.GONE);
    }
    // The tint is reset even when no error view exists, so a checkbox tinted without an error view
    // still returns to normal.
    setTintColor(R.color.checkbox_color);
  }

  @SuppressLint("RestrictedApi")
  private void setTintColor(@ColorRes int color) {
    // API 21 and 22 are skipped, so on those versions the checkbox keeps its color and only the
    // text view shows the error.
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP
        && Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
      view.setSupportButtonTintList(ContextCompat.getColorStateList(getHostContext(), color));
    }
  }

  private TextView findErrorView(OccurredError error) {
    final Rule rule = error.getViolatedRule();
    if (rule instanceof CheckedWithErrorViewRule) {
      final int errorViewId = ((CheckedWithErrorViewRule) rule).getErrorViewId();
      // The search starts at the root view because the error text does not have to sit inside the
      // checkbox. The cast fails if the id belongs to a view that is not a TextView.
      return (TextView) view.getRootView().findViewById(errorViewId);
    }
    return null;
  }

  private Context getHostContext() {
    // The colors are resolved against the controller's context, not the checkbox's own.
    return controller.getContext();
  }
}
