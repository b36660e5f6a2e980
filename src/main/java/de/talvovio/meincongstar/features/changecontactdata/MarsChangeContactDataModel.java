/*
 * Sends a contact-data update through MarsService and turns the HTTP result into a single value or
 * an error. updateContactData hands each Result to toObservable, which separates transport
 * failures, successful responses, 400 validation responses and every other status. A success also
 * updates the rating reminder state, and a 400 body is parsed into the error text that the
 * presenter can show to the user.
 */
package de.talvovio.meincongstar.features.changecontactdata;

import de.talvovio.meincongstar.features.changecontactdata.mars.ChangeContactDataRequest;
import de.talvovio.meincongstar.features.changecontactdata.mars.ChangeContactDataResponse;
import de.talvovio.meincongstar.features.proposerating.ProposeRatingModel;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.network.StandardErrorResponse;
import de.talvovio.meincongstar.shared.ui.validation.InputValidationError;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.adapter.rxjava.Result;

import rx.Observable;
import rx.schedulers.Schedulers;

public class MarsChangeContactDataModel implements ChangeContactDataModel {
    private final MarsService service;
    private final Converter<ResponseBody, StandardErrorResponse> errorConverter;
    private final ProposeRatingModel proposeRatingModel;

    public MarsChangeContactDataModel(MarsService service,
                                      Converter<ResponseBody, StandardErrorResponse> errorConverter,
                                      ProposeRatingModel proposeRatingModel) {
        this.service = service;
        this.errorConverter = errorConverter;
        this.proposeRatingModel = proposeRatingModel;
    }

    @Override
    public Observable<ChangeContactDataResponse> updateContactData(ChangeContactDataRequest request) {
        return service.updateContact(request)
                .subscribeOn(Schedulers.io())
                .flatMap(this::toObservable);
    }

    private Observable<ChangeContactDataResponse> toObservable(Result<ChangeContactDataResponse> result) {
        // A transport failure, such as no connection, carries no response, so its throwable is
        // passed on unchanged.
        if (result.isError()) {
            return Observable.error(result.error());
        }

        // Any 2xx status counts as success; updating the reminder state happens before the body is
        // emitted.
        if (result.response().isSuccessful()) {
            proposeRatingModel.updateReminderState();
            return Observable.just(result.response().body());
        }

        // Turn 400 responses into input validation errors
        if (result.response().code() == 400) {
            // The 400 error body is converted with errorConverter, and its text is wrapped in
            // InputValidationError, the type the presenter checks before showing a message.
            try {
                StandardErrorResponse err = errorConverter.convert(result.response().errorBody());
                return Observable.error(new InputValidationError(err.getErrorText()));
            } catch (IOException e) {
                return Observable.error(e);
            }
        }

        // Any other status, for example 500, becomes a Throwable with no message, so the presenter
        // shows the input error without text.
        return Observable.error(new Throwable());
    }
}
