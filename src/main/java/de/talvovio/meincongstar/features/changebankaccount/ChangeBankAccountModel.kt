/*
 * Sends a bank-account change through the protected services and keeps a time in the system data
 * store until which the change counts as pending. A successful update activates the Play Store
 * rating dialog and stores now plus the response's updateHintTimer milliseconds. That stored time
 * is cleared only while subscribeOnLoadSuccess is subscribed, and only on a successful contract
 * load once the time has passed. Transport errors pass on unchanged. A 400 response becomes an
 * InputValidationError with the server's error text, and any other non-success status becomes a
 * bare Throwable.
 */
package de.talvovio.meincongstar.features.changebankaccount

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.features.changebankaccount.mars.ChangeBankAccountRequest
import de.talvovio.meincongstar.features.changebankaccount.mars.ChangeBankAccountResponse
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.shared.inappmessage.Dialog
import de.talvovio.meincongstar.shared.inappmessage.DialogModel
import de.talvovio.meincongstar.shared.network.ProtectedServices
import de.talvovio.meincongstar.shared.network.StandardErrorResponse
import de.talvovio.meincongstar.shared.ui.validation.InputValidationError
import de.talvovio.meincongstar.shared.util.Clock

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.ResponseBody

import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

import retrofit2.Converter
import retrofit2.adapter.rxjava.Result

import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers

@ApplicationScope
@Singleton
class ChangeBankAccountModel @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val dialogModel: DialogModel,
    private val contractModel: ContractModel,
    private val errorConverter: Converter<ResponseBody, StandardErrorResponse?>,
    private val systemDataStore: SystemDataStore,
    private val clock: Clock
) {

    /**
     * Null when no change is pending. It is read straight from the store on every access and is
     * never cached here.
     */
    val changeBankAccountPending: LocalDateTime?
        get() = systemDataStore.changeBankAccountPending

    private fun scheduleChangeBankAccountPending(milliSeconds: Int) {
        // Example: a timer of 30000 gives a pending time 30 seconds from now. The Int is widened
        // to Long before it is added.
        val updateTime = LocalDateTime.now()
            .plus(milliSeconds.toLong(), ChronoUnit.MILLIS)
        systemDataStore.changeBankAccountPending = updateTime

    }

    fun clearChangeBankAccountPending() {
        systemDataStore.changeBankAccountPending = null
    }

    /**
     * The caller owns the returned subscription and must unsubscribe it. A failed load (false) or
     * a pending time still in the future leaves the stored value untouched.
     */
    fun subscribeOnLoadSuccess(): Subscription {
        return contractModel.loadSuccessObservable
            .subscribeOn(Schedulers.io())
            .subscribe { success: Boolean ->
                if (success) {
                    // The store is read once into a local, so the null check and the comparison
                    // use the same value.
                    val bankAccountPendingTime = changeBankAccountPending
                    if (bankAccountPendingTime != null && bankAccountPendingTime.isBefore(
                            LocalDateTime.now(clock)
                        )
                    ) {
                        clearChangeBankAccountPending()
                    }
                }
            }
    }

    /**
     * The request must not be null. The !! throws a NullPointerException as soon as this method is
     * called, before any Observable exists.
     */
    fun updateBankAccount(changeBankAccountRequest: ChangeBankAccountRequest?): Observable<ChangeBankAccountResponse> {
        return protectedServices.updateBankAccount(changeBankAccountRequest!!)
            .subscribeOn(Schedulers.io())
            .flatMap { result: Result<ChangeBankAccountResponse> ->
                if (result.isError) {
                    // A transport-level failure has no HTTP response, so its error is passed on as
                    // it is.
                    Observable.error(result.error()!!)
                } else if (result.response()!!.isSuccessful) {
                    // Both side effects run before the body is emitted, so subscribers see the
                    // pending time already stored.
                    dialogModel.activateDialog(Dialog.PLAY_STORE_RATING)
                    scheduleChangeBankAccountPending(result.response()!!.body()!!.updateHintTimer)
                    Observable.just(result.response()!!.body())
                } else if (result.response()!!.code() == 400) {
                    // Only an IOException from the conversion is mapped here. A missing error body
                    // or a null converted result makes checkNotNull throw IllegalStateException,
                    // which this catch does not handle.
                    try {
                        Observable.error(
                            InputValidationError(
                                checkNotNull(
                                    errorConverter.convert(
                                        checkNotNull(result.response()!!.errorBody())
                                    )
                                ).errorText
                            )
                        )
                    } catch (e: IOException) {
                        Observable.error(e)
                    }
                } else {
                    // Any other non-success status, for example 500, ends the stream with a
                    // Throwable that has no message.
                    Observable.error(Throwable())
                }
            }
    }
}
