/*
 * Wraps the MARS product-change endpoints in RxJava observables, with every request subscribed on
 * the io scheduler. Loading first asks whether a change is allowed. Only when it is allowed is the
 * product list fetched and zipped with the customer's service into ChangeTariffData; otherwise the
 * result marks the change as disallowed and carries the state's code, message and any successor
 * contract. Ordering a change sends the request and, on success, clears the message cache, updates
 * the rating reminder, forces a customer reload and stores now plus the response's hint timer in
 * an injected preference. Retrofit Results are mapped to errors by hand, and failures are tracked.
 */
package de.talvovio.meincongstar.features.changetariff;

import com.f2prateek.rx.preferences.Preference;

import de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPending;
import de.talvovio.meincongstar.features.changetariff.mars.ChangeTariffListResponse;
import de.talvovio.meincongstar.features.changetariff.mars.ChangeTariffRequest;
import de.talvovio.meincongstar.features.changetariff.mars.ChangeTariffResponse;
import de.talvovio.meincongstar.features.changetariff.mars.ChangeTariffStateResponse;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.messageboard.data.MessageBoardRepository;
import rating.ProposeRatingModel;
import de.talvovio.meincongstar.shared.database.Service;
import de.talvovio.meincongstar.core.network.MarsError;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.network.StandardErrorResponse;
import de.talvovio.meincongstar.shared.tracking.TrackedEvents;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;
import de.talvovio.meincongstar.shared.util.DateTimeUtils;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import retrofit2.Converter;
import retrofit2.adapter.rxjava.Result;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Module to deal with the MARS change tariff APIs
 */
public class MarsChangeTariffModel implements
        ChangeTariffModel {

    private final ProposeRatingModel proposeRatingModel;
    private final Converter<ResponseBody, StandardErrorResponse> errorConverter;
    private final MarsService marsService;
    private final ViewAndEventTracking tracking;
    private final MessageBoardRepository messageBoardModel;
    private final CustomerModel customerModel;

    /**
     * This preference is written only by storePendingTime, after a successful product change; this
     * class never reads it.
     */
    private final Preference<LocalDateTime> pendingUpdateTime;

    @Inject
    public MarsChangeTariffModel(MarsService marsService, CustomerModel customerModel,
                                 ProposeRatingModel proposeRatingModel,
                                 Converter<ResponseBody, StandardErrorResponse> errorConverter,
                                 @ChangeBankAccountPending Preference<LocalDateTime> pendingUpdateTime,
                                 ViewAndEventTracking tracking,
                                 MessageBoardRepository messageBoardModel) {
        this.marsService = marsService;
        this.customerModel = customerModel;
        this.proposeRatingModel = proposeRatingModel;
        this.errorConverter = errorConverter;
        this.tracking = tracking;
        this.pendingUpdateTime = pendingUpdateTime;
        this.messageBoardModel = messageBoardModel;
    }


        /**
         * Load the {@link ChangeTariffData} by querying the different MARS REST APIs that deliver the information to the data-model
         */
    @Override
    public Observable<ChangeTariffData> fetchChangeTariffData() {
        // The list request runs only after the state response arrives and only if that state
        // allows a change, so a disallowed state costs a single network call.
        return fetchProductChangeState().flatMap(changeTariffStateResponse -> buildStateData(changeTariffStateResponse))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ChangeTariffSummary> requestProductChange(ChangeTariffRequest changeTariffRequest) {
        // The UUID is created once when this method runs, so every subscription to the returned
        // Observable sends the same value, while each new call creates a new one.
        return marsService.productChange(UUID.randomUUID().toString(), changeTariffRequest).subscribeOn(Schedulers.io())
            .flatMap(this::handleProductChangeResult);
    }

    private Observable handleProductChangeResult(Result r) {
        // isError means no HTTP response was received. An IOException there marks the failure as a
        // network error, anything else does not, and no error text is available.
        if (r.isError()) {
            Throwable error = r.error();
            boolean networkError = error instanceof IOException;

            tracking.trackEventWithValue(TrackedEvents.productOrderError, error);

            return Observable.error(new MarsChangeTariffError(null, error, networkError));
        } else if (r.response().isSuccessful()) {
            // These three updates happen before the body is read, so they have already run even if
            // building the summary or storing the time throws afterward.
            messageBoardModel.clearMessageCache();
            proposeRatingModel.updateReminderState();
            customerModel.setForceLoadRequest(true);
            ChangeTariffResponse response = (ChangeTariffResponse) r.response().body();
            ChangeTariffSummary productChangeSummary = new ChangeTariffSummary(response.getMessage());

            storePendingTime(response.getUpdateHintTimer());

            return Observable.just(productChangeSummary);
        } else {
            int statusCode = r.response().code();
            // Only codes 500 to 599 count as server errors: 503 gives true, while 404 or 409 give
            // false.
            boolean isServerError = statusCode >= 500 && statusCode < 600;
            String errorText = null;

            // If the error body cannot be parsed, errorText stays null and the tracked reason
            // becomes UNKNOWN, but the error is still emitted.
            try {
                final StandardErrorResponse error = errorConverter.convert(r.response().errorBody());
                errorText = error.getErrorText();

                tracking.trackEventWithValue(TrackedEvents.productOrderErrorMessage, error.getErrorReason());
            } catch (IOException e) {
                Timber.d(e, "Unable to deserialize MARS error response for /productchage service!");
                tracking.trackEventWithValue(TrackedEvents.productOrderErrorMessage, "UNKNOWN");
            }

            return Observable.error(new MarsChangeTariffError(errorText, isServerError));
        }
    }

    private Observable<ChangeTariffData> buildStateData(ChangeTariffStateResponse changeTariffStateResponse) {
        // The list and the customer's service are zipped, so ChangeTariffData is emitted only once
        // both have produced a value, and emissions are paired in order.
        if (changeTariffStateResponse.isProductChangeAllowed()) {
            return fetchProductChangeList()
                    .subscribeOn(Schedulers.io())
                    .zipWith(
                            customerModel.getServiceObservable(),
                            (listResponse, service) ->
                                    buildTariffData(listResponse, service));
        } else {
            ChangeTariffData.Builder changeTariffData = ChangeTariffData.builder()
                    .setTariffChangeAllowed(false);

            changeTariffData.setResultCode(changeTariffStateResponse.getResultCode());
            changeTariffData.setResultMessage(changeTariffStateResponse.getResultMessage());

            ChangeTariffStateResponse.SuccessorContract successorContract = changeTariffStateResponse.getSuccessorContract();

            // The successor contract is optional; without it the data carries only the disallowed
            // flag, the result code and the message. Its two dates pass through
            // DateTimeUtils.formatDate before they are stored.
            if (successorContract != null) {
                changeTariffData.setSuccessorContract(ChangeTariffData.SuccessorContract.builder()
                        .setNo(successorContract.getNo())
                        .setName(successorContract.getName())
                        .setStartDateService(DateTimeUtils.formatDate(successorContract.getStartDateService()))
                        .setOrderDate(DateTimeUtils.formatDate(successorContract.getOrderDate()))
                        .setStatus(successorContract.getStatus())
                        .setType(successorContract.getType())
                        .setHomespot(successorContract.isHomespot())
                        .build());
            }

            return Observable.just(changeTariffData.build());
        }
    }

    private ChangeTariffData buildTariffData(ChangeTariffListResponse listResponse, Service service) {
        ChangeTariffData changeTariffData = ChangeTariffResponseConverter.createChangeTariffData(listResponse, service);
        List<ChangeTariffData.Product> prepaidProducts = changeTariffData.getPrepaidProducts();
        List<ChangeTariffData.Product> postpaidProducts = changeTariffData.getPostpaidProducts();
        // The checks run in order, so homespot takes precedence: a list with only homespot
        // products is tracked as homespot whatever the other lists hold. Otherwise, two prepaid
        // and zero postpaid products, for example, yield onlyPrepaid.
        if (listResponse.hasOnlyHomespotProducts()) {
            tracking.trackEventWithValue(TrackedEvents.loadTargetProducts, "homespot");
        } else if (!prepaidProducts.isEmpty() && !postpaidProducts.isEmpty()) {
            tracking.trackEventWithValue(TrackedEvents.loadTargetProducts, "bothPrepaidAndPostpaid");
        } else if (!prepaidProducts.isEmpty()) {
            tracking.trackEventWithValue(TrackedEvents.loadTargetProducts, "onlyPrepaid");
        } else if (!postpaidProducts.isEmpty()) {
            tracking.trackEventWithValue(TrackedEvents.loadTargetProducts, "onlyPostpaid");
        } else {
            tracking.trackEventWithValue(TrackedEvents.loadTargetProducts, "none");
        }
        return changeTariffData;
    }


    private Observable<ChangeTariffStateResponse> fetchProductChangeState() {
        return marsService.productChangeState().subscribeOn(Schedulers.io())
                .flatMap(MarsChangeTariffModel::toStateObservable);
    }

    /**
     * A transport failure passes its original Throwable through. A non-successful HTTP status
     * becomes a MarsError with a fixed message, so the status code and body are not kept.
     */
    private static Observable toStateObservable(Result r) {
        if (r.isError()) {
            return Observable.error(r.error());
        } else if (r.response().isSuccessful()) {
            return Observable.just(((ChangeTariffStateResponse) r.response().body()));
        } else {
            return Observable.error(new MarsError("Unable to get product change state from MARS."));
        }
    }

    private Observable<ChangeTariffListResponse> fetchProductChangeList() {
        return marsService.productChangeList().subscribeOn(Schedulers.io())
                .flatMap(MarsChangeTariffModel::toListObservable);
    }

    /**
     * Uses the same mapping as toStateObservable, applied to the product list response.
     */
    private static Observable toListObservable(Result r) {
        if (r.isError()) {
            return Observable.error(r.error());
        } else if (r.response().isSuccessful()) {
            return Observable.just(((ChangeTariffListResponse) r.response().body()));
        } else {
            return Observable.error(new MarsError("Unable to get product change list from MARS."));
        }
    }

    private void storePendingTime(int updateHintTimerMilliSeconds) {
        // The timer is in milliseconds: a value of 90000 stores a time 90 seconds after now, taken
        // from the device's local clock and time zone.
        LocalDateTime dateTime = LocalDateTime.now().plus(updateHintTimerMilliSeconds, ChronoUnit.MILLIS);
        pendingUpdateTime.set(dateTime);
    }
}
