/*
 * Sends a password change through MarsService and turns the Retrofit Result into either the parsed
 * response or an error. Transport failures pass through unchanged. A non-successful HTTP response
 * has its error body converted to a StandardErrorResponse, which becomes a ChangePasswordException
 * with the mapped code and text. It becomes the parsing exception instead if the body cannot be
 * parsed, or a plain Throwable if the text is empty.
 */
package de.talvovio.meincongstar.features.changepassword;

import de.talvovio.meincongstar.features.changepassword.mars.ChangePasswordError;
import de.talvovio.meincongstar.features.changepassword.mars.ChangePasswordException;
import de.talvovio.meincongstar.features.changepassword.mars.ChangePasswordRequest;
import de.talvovio.meincongstar.features.changepassword.mars.ChangePasswordResponse;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.network.StandardErrorResponse;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.adapter.rxjava.Result;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MarsChangePasswordModel implements ChangePasswordModel {

    private final MarsService marsService;
    private final Converter<ResponseBody, StandardErrorResponse> errorConverter;

    public MarsChangePasswordModel(MarsService marsService,
                                   Converter<ResponseBody,
                                           StandardErrorResponse> errorConverter) {
        this.marsService = marsService;
        this.errorConverter = errorConverter;
    }

    @Override
    public Observable<ChangePasswordResponse> changePassword(String oldPassword, String newPassword) {
        return marsService
                .changePassword(new ChangePasswordRequest(oldPassword, newPassword))
                .subscribeOn(Schedulers.io())
                .flatMap(result -> toObservable(result));
    }

    private Observable toObservable(Result result) {
        // isError means no HTTP response was received, so the error is passed on as it is and
        // result.response() is not read.
        if (result.isError()) {
            return Observable.error(result.error());
        }

        Response<ChangePasswordResponse> response = result.response();

        if (response.isSuccessful()) {
            return Observable.just((ChangePasswordResponse) response.body());
        }

        return Observable.error(toErrorThrowable(response));
    }

    private Throwable toErrorThrowable(Response<ChangePasswordResponse> response) {
        StandardErrorResponse errorResponse;
        try {
            errorResponse = errorConverter.convert(response.errorBody());
        } catch (Exception e) {
            Timber.d(e, "Change password: Parsing error");
            // Returns the conversion exception itself, so the presenter treats it as a generic
            // failure.
            return e;
        }

        final String errorText = errorResponse.getErrorText();
        // An empty error text becomes a plain Throwable rather than a ChangePasswordException, so
        // the presenter shows its generic error instead of a code-specific message.
        if (errorText.isEmpty()) {
            return new Throwable("Change password: empty error text");
        }

        ChangePasswordError errorCode = ChangePasswordError.fromErrorCode(errorResponse.getErrorCode());
        // The server's text is passed on, so every code-specific message the presenter shows is
        // the server-provided text.
        return new ChangePasswordException(errorCode, errorText);
    }
}
