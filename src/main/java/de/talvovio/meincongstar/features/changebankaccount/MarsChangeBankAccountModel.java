package de.talvovio.meincongstar.features.changebankaccount;

import com.f2prateek.rx.preferences.Preference;

import de.talvovio.meincongstar.features.changebankaccount.mars.ChangeBankAccountRequest;
import de.talvovio.meincongstar.features.changebankaccount.mars.ChangeBankAccountResponse;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.proposerating.ProposeRatingModel;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.network.StandardErrorResponse;
import de.talvovio.meincongstar.shared.ui.validation.InputValidationError;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import org.threeten.bp.Clock;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import retrofit2.Converter;
import retrofit2.adapter.rxjava.Result;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Model for endpoints introduced with MARS.
 */
@Singleton
public class MarsChangeBankAccountModel {
    private final MarsService marsService;
    private final ProposeRatingModel proposeRatingModel;
    private final Converter<ResponseBody, StandardErrorResponse> errorConverter;
    private final Preference<LocalDateTime> updateHintPreference;
    private final Clock clock;

    @Inject
    public MarsChangeBankAccountModel(MarsService marsService,
                                      ProposeRatingModel proposeRatingModel,
                                      Converter<ResponseBody, StandardErrorResponse> errorConverter,
                                      @ChangeBankAccountPending Preference<LocalDateTime> updateHintPreference,
                                      Clock clock) {
        this.marsService = marsService;
        this.proposeRatingModel = proposeRatingModel;
        this.errorConverter = errorConverter;
        this.updateHintPreference = updateHintPreference;
        this.clock = clock;
    }

    /**
     * React on customer changes and, if the result is {@code true}, may clear the stored hint timer
     * depending on the current time (see {@link #clearUpdateHintTimer()}).
     *
     * @return the subscription of the observer
     */
    public Subscription observeCustomer(CustomerModel customerModel) {
        MarsChangeBankAccountModel self = this;
        // Customer-change events are handled on the io scheduler, and the returned subscription
        // must be kept to stop them.
        return customerModel.getLoadSuccess().subscribeOn(Schedulers.io())
                .subscribe(customerChanged -> self.onCustomerChanged(customerChanged));
    }
    private void onCustomerChanged(Boolean customerChanged) {
        if (customerChanged) {
            LocalDateTime time = getUpdateHintTimer();
            // The hint is cleared only if a stored time is present and it compares against the
            // current clock time.
            if (time != null && time.isBefore(LocalDateTime.now(clock))) {
                clearUpdateHintTimer();
            }
        }
    }

    /**
     * Updates the bank account and stores the update hint timer on success.
     */
    public Observable<ChangeBankAccountResponse> updateBankAccount(ChangeBankAccountRequest request) {
        MarsChangeBankAccountModel self = this;
        return marsService.updateBankAccount(request)
                .subscribeOn(Schedulers.io())
                .flatMap(result -> self.handleUpdateResult(result));
    }

    /**
     * A transport failure, an unsuccessful response with code 400 and any other status all become
     * error emissions, so subscribers only see onError.
     */
    private Observable handleUpdateResult(Result result) {
        if (result.isError()) {
            return Observable.error(result.error());
        } else if (result.response().isSuccessful()) {
            // The reminder state is updated before the hint timer is stored, and only on success.
            proposeRatingModel.updateReminderState();
            ChangeBankAccountResponse response = (ChangeBankAccountResponse) result.response().body();
            storeUpdateHintTimer(response.getUpdateHintTimer());
            return Observable.just(response);
        } else if (result.response().code() == 400) {
            try {
                String errorText = errorConverter.convert(result.response().errorBody()).getErrorText();
                return Observable.error(new InputValidationError(errorText));
            } catch (IOException e) {
                return Observable.error(e);
            }
        } else {
            // Other status codes emit a Throwable with no message, which ends up as the generic
            // error in the presenter.
            return Observable.error(new Throwable());
        }
    }
    /**
     * The stored time is now plus the given milliseconds, so 60000 gives a time one minute ahead.
     * The current time here comes from LocalDateTime.now() and not from the injected clock.
     */
    private void storeUpdateHintTimer(int millis) {
        LocalDateTime time = LocalDateTime.now()
                .plus(millis, ChronoUnit.MILLIS);
        updateHintPreference.set(time);
    }

    /**
     * Returns the stored update hint time or {@code null} if none is stored.
     */
    public LocalDateTime getUpdateHintTimer() {
        return updateHintPreference.get();
    }

    /**
     * Clears the stored {@link LocalDateTime} of initial bank account update.
     */
    public void clearUpdateHintTimer() {
        updateHintPreference.delete();
    }
}
