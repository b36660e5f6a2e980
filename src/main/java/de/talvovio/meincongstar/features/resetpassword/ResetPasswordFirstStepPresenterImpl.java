package de.talvovio.meincongstar.features.resetpassword;

import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.resetpassword.mars.ConfirmationCodeResponse;
import de.talvovio.meincongstar.shared.network.MarsError;
import de.talvovio.meincongstar.shared.tracking.TrackedEvents;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;
import de.talvovio.meincongstar.shared.ui.validation.InputValidationError;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Requests the confirmation code, tracks the outcome and routes the user to step two or shows an
 * error.
 */
public class ResetPasswordFirstStepPresenterImpl extends BasePresenter<ResetPasswordFirstStepView> implements ResetPasswordFirstStepPresenter {

    private final ResetPasswordModel resetPasswordModel;
    private final ViewAndEventTracking viewAndEventTracking;

    @Inject
    public ResetPasswordFirstStepPresenterImpl(ResetPasswordModel resetPasswordModel,
                                               ViewAndEventTracking viewAndEventTracking) {

        this.resetPasswordModel = resetPasswordModel;
        this.viewAndEventTracking = viewAndEventTracking;
    }

    @Override
    public void attachView(ResetPasswordFirstStepView view) {
        super.attachView(view);

        // Pre-fills the number kept in the model, so returning to step one keeps the earlier
        // input.
        this.view.setMsisdn(resetPasswordModel.getMsisdn());
    }

    @Override
    public void requestConfirmationCode(String msisdn) {
        view.setLoading(true);

        subscriptions.add(
                resetPasswordModel.requestConfirmationCode(msisdn)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onCodeRequestSuccess, this::handleError)
        );
    }

    /**
     * Loading is switched off before the error is tracked and any message is shown.
     */
    private void handleError(Throwable throwable) {
        view.setLoading(false);
        trackError(throwable);
        if (throwable instanceof InputValidationError) {
            view.showValidationError(throwable.getMessage());
        } else if (throwable instanceof BruteForceProtectionError) {
            view.navigateToSecondStep();
        } else {
            view.showGenericError();
        }
    }

    private void onCodeRequestSuccess(ConfirmationCodeResponse confirmationCodeResponse) {
        viewAndEventTracking.trackEventWithValue(TrackedEvents.RESET_PASSWORD_REQUEST_CODE, "success");
        view.setLoading(false);
        view.navigateToSecondStep();
    }

    /**
     * Only MarsError carries a reason here; any other throwable is tracked as "error:no_response".
     */
    private void trackError(Throwable throwable) {
        if (throwable instanceof MarsError) {
            MarsError marsError = (MarsError) throwable;
            viewAndEventTracking.trackEventWithValue(TrackedEvents.RESET_PASSWORD_REQUEST_CODE, "error:" + marsError.getErrorReason());
        } else {
            viewAndEventTracking.trackEventWithValue(TrackedEvents.RESET_PASSWORD_REQUEST_CODE, "error:no_response");
        }
    }
}
