package de.talvovio.meincongstar.features.resetpassword;

import de.talvovio.meincongstar.features.oauth.AuthModel;
import de.talvovio.meincongstar.features.proposerating.ProposeRatingModel;
import de.talvovio.meincongstar.features.resetpassword.mars.ConfirmationCodeRequest;
import de.talvovio.meincongstar.features.resetpassword.mars.ConfirmationCodeResponse;
import de.talvovio.meincongstar.features.resetpassword.mars.ConfirmationCodeVerificationRequest;
import de.talvovio.meincongstar.features.resetpassword.mars.ConfirmationCodeVerificationResponse;
import de.talvovio.meincongstar.features.resetpassword.mars.SetPasswordRequest;
import de.talvovio.meincongstar.features.resetpassword.mars.SetPasswordResponse;
import de.talvovio.meincongstar.shared.network.MarsError;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.network.StandardErrorResponse;
import de.talvovio.meincongstar.shared.ui.validation.InputValidationError;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.Result;

import rx.Completable;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Runs the reset-password requests and turns each HTTP result into either a value or a typed
 * error.
 */
public class MarsResetPasswordModel implements ResetPasswordModel {

    /**
     * Starts empty rather than null, so getMsisdn can be shown before setMsisdn is called.
     */
    private String msisdn = "";
    private final MarsService marsService;
    private final AuthModel authModel;
    private final ProposeRatingModel proposeRatingModel;
    private final Converter<ResponseBody, StandardErrorResponse> errorConverter;

    public MarsResetPasswordModel(MarsService marsService, Converter<ResponseBody, StandardErrorResponse> errorConverter,
                                  AuthModel authModel, ProposeRatingModel proposeRatingModel) {

        this.marsService = marsService;
        this.authModel = authModel;
        this.proposeRatingModel = proposeRatingModel;
        this.errorConverter = errorConverter;
    }

    @Override
    public Observable<ConfirmationCodeResponse> requestConfirmationCode(String msisdn) {

        ConfirmationCodeRequest requestBody = new ConfirmationCodeRequest(msisdn);

        return marsService.requestConfirmationCode(requestBody)
                .subscribeOn(Schedulers.io())
                .flatMap(this::handleResult);
    }

    @Override
    public Completable verifyConfirmationCode(String msisdn, String code) {

        ConfirmationCodeVerificationRequest verificationRequest = new ConfirmationCodeVerificationRequest(msisdn, code);
        return marsService.validateConfirmationCode(verificationRequest)
                .subscribeOn(Schedulers.io())
                .flatMap(this::handleResult)
                .flatMap(MarsResetPasswordModel::toVerificationObservable)
                .toCompletable();
    }

    /**
     * An invalid code becomes an error, so the Completable fails instead of completing.
     */
    private static Observable toVerificationObservable(ConfirmationCodeVerificationResponse confirmationCodeVerificationResponse) {

        if (confirmationCodeVerificationResponse.isValid()) {

            return Observable.just(confirmationCodeVerificationResponse);
        } else {

            // The error has no text and code 0, with the reason "invalid".
            return Observable.error(new InputValidationError(null, 0, "invalid"));
        }
    }

    @Override
    public Completable setPassword(String msisdn, String password, String passwordConfirmation) {

        SetPasswordRequest setPasswordRequest = new SetPasswordRequest(msisdn, password, passwordConfirmation);

        return marsService.setPassword(setPasswordRequest)
                .subscribeOn(Schedulers.io())
                .flatMap(this::handleResult)
                .doOnNext(response -> onPasswordChanged(msisdn, response))
                .toCompletable();
    }

    /**
     * After a password change, stores the number as the username and updates the rating reminder
     * state.
     */
    private void onPasswordChanged(String msisdn, SetPasswordResponse setPasswordResponse) {

        authModel.saveUsername(msisdn);
        proposeRatingModel.updateReminderState();
    }

    @Override
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    @Override
    public String getMsisdn() {
        return msisdn;
    }

    /**
     * Transport failure passes its own error through. A successful response with an empty body
     * becomes an HttpException.
     */
    private <ResponseType> Observable<ResponseType> handleResult(Result<ResponseType> result) {

        if (result.isError()) {

            return Observable.error(result.error());
        } else {

            if (result.response().isSuccessful()) {

                ResponseType response = result.response().body();
                if (response == null) {

                    return Observable.error(new HttpException(result.response()));
                } else {

                    return Observable.just(response);
                }
            } else {

                try {
                    StandardErrorResponse errorResponse = errorConverter.convert(result.response().errorBody());

                    int errorCode = errorResponse.getErrorCode();
                    String errorText = errorResponse.getErrorText();
                    String errorReason = errorResponse.getErrorReason();

                    // A Retry-After header means throttling and takes precedence over the status
                    // code. For example, a 429 with the header becomes BruteForceProtectionError.
                    if (result.response().headers().get("Retry-After") == null) {

                        int code = result.response().code();
                        // Client errors from 400 to 499, such as 422, become InputValidationError.
                        // Any other status, such as 503, becomes MarsError.
                        if (code >= 400 && code < 500) {

                            return Observable.error(new InputValidationError(errorText, errorCode, errorReason));
                        } else {

                            return Observable.error(new MarsError(errorText, errorCode, errorReason));
                        }
                    } else {

                        return Observable.error(new BruteForceProtectionError(errorText, errorCode, errorReason));
                    }
                } catch (Exception e) {

                    return Observable.error(e);
                }
            }
        }
    }
}
