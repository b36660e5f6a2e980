package de.talvovio.meincongstar.features.resetpassword;

import android.content.Context;

import androidx.core.app.TaskStackBuilder;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.biometrics.BiometricsHelper;
import de.talvovio.meincongstar.features.login.MarsLoginModel;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.shared.network.MarsError;
import de.talvovio.meincongstar.shared.tracking.TrackedEvents;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordThirdStepPresenterImpl extends BasePresenter<ResetPasswordThirdStepView> implements ResetPasswordThirdStepPresenter {

    private final ResetPasswordModel resetPasswordModel;
    private final MarsLoginModel loginModel;
    private final ViewAndEventTracking tracking;
    private final BiometricsHelper biometricsHelper;

    @Inject
    public ResetPasswordThirdStepPresenterImpl(
            ResetPasswordModel resetPasswordModel,
            MarsLoginModel loginModel,
            ViewAndEventTracking tracking,
            BiometricsHelper biometricsHelper) {
        this.resetPasswordModel = resetPasswordModel;
        this.loginModel = loginModel;
        this.tracking = tracking;
        this.biometricsHelper = biometricsHelper;
    }

    @Override
    public void submitNewPassword(Context context, String username, String confirmationCode, String newPassword) {
        view.setLoading(true);
        subscriptions.add(resetPasswordModel.setNewPassword(username, confirmationCode, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(biometricsHelper.authenticate(view.getActivity(), newPassword))
                .subscribe(() -> onSubmitSuccess(username),
                        (Throwable throwable) -> onSubmitError(context, throwable)));
    }

    private void onSubmitError(Context context, Throwable throwable) {
        showSubmitError(context, throwable);
    }

    private void onSubmitSuccess(String username) {
        handleSubmitSuccess(username);
    }

    @Override
    public void loginAndRedirect(Context context, String username, String password) {
        view.setLoading(true);
        subscriptions.add(loginModel.login(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(this::hideLoading)
                .subscribe((Boolean loggedIn) -> navigateAfterLogin(context, loggedIn)
                        , this::onLoginError));
    }

    private void hideLoading() {
        view.setLoading(false);
    }

    private void navigateAfterLogin(Context context, Boolean loggedIn) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // A false login result is not an error; it sends the user to the login screen with a
        // prepared back stack.
        if (loggedIn) {
            view.navigateWithStack(stackBuilder);
        } else {
            view.navigateToLoginWithStack(stackBuilder);
        }
    }

    /**
     * Every login error shows the same failure, whatever the cause.
     */
    private void onLoginError(Throwable throwable) {
        view.showLoginFailure();
    }

    private void showSubmitError(Context context, Throwable throwable) {
        view.setLoading(false);
        trackError(throwable);
        String errorMessage = throwable.getMessage();
        if (throwable instanceof MarsError) {
            MarsError marsError = (MarsError) throwable;
            if (errorMessage == null) {
                errorMessage = context.getString(R.string.error_dialog_message);
            }
            // 4002, 525, 526, 5062 and 5063 show inline messages; 527 opens a dialog with finish
            // set; all other codes get a plain dialog.
            switch (marsError.getErrorCode()) {
                case 4002:
                case 525:
                case 526:
                    view.showErrorMessage(errorMessage);
                    break;
                case 527:
                    view.showErrorDialog(errorMessage, true);
                    break;
                case 5062:
                    view.showErrorMessage(errorMessage);
                    break;
                case 5063:
                    view.showErrorMessage(errorMessage);
                    break;
                default:
                    view.showErrorDialog(errorMessage, false);
                    break;
            }
        } else {
            // The exception text is dropped for errors that are not MarsError and replaced with
            // the step-3 generic text.
            errorMessage = context.getString(R.string.reset_password_step_3_generic_error);
            view.showErrorDialog(errorMessage, false);
        }
    }

    private void handleSubmitSuccess(String username) {
        tracking.trackEventWithValue(TrackedEvents.RESET_PASSWORD_STEP_3, "success");
        view.setLoading(false);
        view.navigateToNextStep();
    }

    private void trackError(Throwable throwable) {
        if(throwable instanceof MarsError) {
            MarsError mErr = (MarsError)throwable;
            // Unlike step 2, every MarsError here gets the "error:" prefix, error code 0 included.
            tracking.trackEventWithValue(TrackedEvents.RESET_PASSWORD_STEP_3, "error:"+mErr.getErrorReason());
        } else {
            tracking.trackEventWithValue(TrackedEvents.RESET_PASSWORD_STEP_3, "error:no_response");
        }
    }
}
