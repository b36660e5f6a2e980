package de.talvovio.meincongstar.features.resetpassword;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.shared.network.MarsError;
import de.talvovio.meincongstar.shared.tracking.TrackedEvents;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;
import de.talvovio.meincongstar.shared.ui.validation.InputValidationError;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordSecondStepPresenterImpl extends BasePresenter<ResetPasswordSecondStepView> implements ResetPasswordSecondStepPresenter {

    private final ResetPasswordModel resetPasswordModel;

    private final ViewAndEventTracking tracking;

    // contains designated words which are in the message with confirmation code received via sms
    private final List<String> expectedKeywords = Arrays.asList("examplemobile","Bestätigungscode");

    @Inject
    public ResetPasswordSecondStepPresenterImpl(
            ResetPasswordModel resetPasswordModel,
            ViewAndEventTracking tracking) {
        this.resetPasswordModel = resetPasswordModel;
        this.tracking = tracking;
    }

    @Override
    public void resetPassword(Context context, String username, String confirmationCode) {
        // Loading is cleared again in both showError and onSuccess, so every outcome of the call
        // ends the spinner.
        view.setLoading(true);
        subscriptions.add(resetPasswordModel.validateConfirmationCode(username, confirmationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onSuccess(),
                        (Throwable throwable) -> onResetError(context, throwable)));
    }

    private void onResetError(Context context, Throwable throwable) {
        showError(context, throwable);
    }

    /**
     * True only when the message is non-empty and contains every expected keyword, compared
     * case-insensitively in the default locale.
     */
    private Boolean containsExpectedKeywords(String message) {

        if(TextUtils.isEmpty(message)) {
            return false;
        }

        for (String expectedKeyword : expectedKeywords) {
            if(!message.toLowerCase(Locale.getDefault()).contains(expectedKeyword.toLowerCase(Locale.getDefault()))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Strips everything but ASCII letters and digits, then returns the first run of six digits, or
     * null if none. Example: "Code: 123-456" becomes "Code123456", giving "123456"; digits split
     * by letters are not joined.
     */
    private String extractCode(String message) {

        // remove all non-alphanumeric characters
        message = message.replaceAll("[^A-Za-z0-9]", "");

        Pattern p = Pattern.compile("(\\d{6})");
        Matcher m = p.matcher(message);

        // The pattern has exactly one group, so groupCount is always 1 here; group(0) is the whole
        // match, which equals that group.
        if (m.find() && m.groupCount() == 1) {
            return m.group(0);
        }

        return null;
    }

    @Override
    public void pasteCodeFromClipboard() {
        // The view must be a ResetPasswordSecondStepActivity, otherwise this cast throws
        // ClassCastException.
        ResetPasswordSecondStepActivity resetPasswordSecondStepActivity = (ResetPasswordSecondStepActivity)view;
        ClipboardManager clipboard = (ClipboardManager) resetPasswordSecondStepActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        if(clipboard == null) {
            return;
        }
        ClipData clipData = clipboard.getPrimaryClip();
        // Only the first clip item is read; an empty or missing clip does nothing.
        if(clipData == null || clipData.getItemCount() <= 0) {
            return;
        }
        ClipData.Item item = clipData.getItemAt(0);
        CharSequence text = item.getText();
        if(text == null) {
            return;
        }

        String code = text.toString();
        // Only clipboard text holding all keywords is used; any other text is ignored and the
        // field is left untouched.
        if(containsExpectedKeywords(code)) {
            // extractCode may return null when no six-digit run is found, and that null is still
            // passed to setCode with submit set to true.
            code = extractCode(code);
            view.setCode(code, true);
        }
    }

    private void showError(Context context, Throwable throwable) {
        view.setLoading(false);
        trackError(throwable);
        String errorMessage = throwable.getMessage();
        // InputValidationError codes choose the UI: 0 shows the fixed validation text inline, 524
        // and 527 open a two-button dialog, 523 shows the server message inline, and any other
        // code opens a one-button dialog.
        if (throwable instanceof InputValidationError) {
            InputValidationError marsError = (InputValidationError) throwable;
            if (errorMessage == null) {
                errorMessage = context.getString(R.string.error_dialog_message);
            }

            switch (marsError.getErrorCode()) {
                case 0:
                    String errorMessageScratchOnly = context.getString(R.string.reset_password_step_2_validation_error);
                    view.showErrorMessage(errorMessageScratchOnly);
                    break;
                case 524:
                case 527:
                    view.showErrorDialog(errorMessage, true);
                    break;
                case 523:
                    view.showErrorMessage(errorMessage);
                    break;
                default:
                    view.showErrorDialog(errorMessage, false);
                    break;
            }
        }
        else {
            // A message is shown only for a MarsError; any other throwable gets the generic dialog
            // text so raw exception text never reaches the user.
            if (errorMessage == null || !(throwable instanceof MarsError)) {
                errorMessage = context.getString(R.string.error_dialog_message);
            }
            view.showErrorDialog(errorMessage, false);
        }
    }

    private void onSuccess() {
        tracking.trackEventWithValue(TrackedEvents.RESET_PASSWORD_STEP_2, "success");
        view.setLoading(false);
        view.navigateToNextStep();
    }

    private void trackError(Throwable throwable) {
        if(throwable instanceof MarsError) {
            MarsError mErr = (MarsError)throwable;
            // Code 0 is tracked with the bare reason; every other code gets the "error:" prefix.
            if(mErr.getErrorCode() == 0) {
                tracking.trackEventWithValue(TrackedEvents.RESET_PASSWORD_STEP_2, mErr.getErrorReason());
            } else {
                tracking.trackEventWithValue(TrackedEvents.RESET_PASSWORD_STEP_2, "error:"+mErr.getErrorReason());
            }
        } else {
            // Throwables that are not MarsError are all tracked as "error:no_response".
            tracking.trackEventWithValue(TrackedEvents.RESET_PASSWORD_STEP_2, "error:no_response");
        }
    }
}
