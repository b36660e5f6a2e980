/*
 * Wraps the MarsService top-up, bank-account validation and cash-code calls as RxJava Observables
 * that subscribe on the io scheduler. Each map step turns a Retrofit Result into either a value or
 * a thrown error, and that error reaches the subscriber's onError. Transport failures are rethrown
 * unchanged, while unsuccessful responses become HttpException, CheckBankAccountError or a
 * MarsError, depending on the call and the status code. All three top-up variants share
 * handleTopUpResult, so a successful top-up of any kind also updates the rating reminder state.
 */
package de.talvovio.meincongstar.features.topup

import de.talvovio.meincongstar.features.bankaccount.mars.BankAccountValidationRequest
import de.talvovio.meincongstar.features.proposerating.ProposeRatingModel
import de.talvovio.meincongstar.features.topup.mars.CheckBankAccountError
import de.talvovio.meincongstar.features.topup.mars.InitialTopUpIbanBicRequest
import de.talvovio.meincongstar.features.topup.mars.InitialTopUpRequest
import de.talvovio.meincongstar.features.topup.mars.TopUpAmountType
import de.talvovio.meincongstar.features.topup.mars.TopUpCashCodeRequest
import de.talvovio.meincongstar.features.topup.mars.TopUpCashCodeResponse
import de.talvovio.meincongstar.features.topup.mars.TopUpRequest
import de.talvovio.meincongstar.features.topup.mars.TopUpResponse
import de.talvovio.meincongstar.shared.domain.BankAccount
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.shared.network.MarsService
import de.talvovio.meincongstar.shared.network.StandardErrorResponse

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.adapter.rxjava.HttpException
import retrofit2.adapter.rxjava.Result

import rx.Observable
import rx.schedulers.Schedulers

import timber.log.Timber

class MarsTopUpModel @Inject @Suppress("unused") constructor(
    private val mars: MarsService,
    private val proposeRatingModel: ProposeRatingModel,
    private val errorConverter: Converter<ResponseBody, StandardErrorResponse>
) {

    fun topUp(amount: TopUpAmountType): Observable<Void?> {
        return mars.topUp(TopUpRequest(amount))
                .subscribeOn(Schedulers.io())
                .map { this.handleTopUpResult(it) }
    }

    fun initialTopUp(): Observable<Void?> {
        return mars.initialTopUp(InitialTopUpRequest())
                .subscribeOn(Schedulers.io())
                .map { this.handleTopUpResult(it) }
    }

    fun initialTopUpIbanBic(iban: String, bic: String): Observable<Void?> {
        return mars.initialTopUp(InitialTopUpIbanBicRequest(iban, bic))
                .subscribeOn(Schedulers.io())
                .map { this.handleTopUpResult(it) }
    }

    /**
     * The isError check must come first: a Retrofit Result that failed in transport has no
     * response, so the later response()!! calls would throw a NullPointerException instead of the
     * real error.
     */
    @Throws(Throwable::class)
    private fun handleTopUpResult(result: Result<TopUpResponse>): Void? {
        if (result.isError) {
            throw result.error()!!
        }

        if (!result.response()!!.isSuccessful) {
            throw HttpException(result.response()!!)
        }

        // Runs only after a successful response, so a failed top-up never changes the rating
        // reminder state.
        proposeRatingModel.updateReminderState()
        // A Void? can only be null, so the emitted null just marks a successful top-up.
        return null
    }

    fun validateBankAccount(request: BankAccountValidationRequest): Observable<BankAccount?> {
        return mars.validateBankAccount(request)
                .subscribeOn(Schedulers.io())
                .map { result: Result<BankAccount> ->
                    if (result.isError) {
                        throw result.error()!!
                    }
                    // Any successful status emits the body, which may be null if the response had
                    // no body.
                    if (result.response()!!.isSuccessful) {
                        return@map result.response()!!.body()
                    } else if (result.response()!!.code() == 400) {
                        throw CheckBankAccountError()
                    } else {
                        Timber.d("check account data failed")
                        throw MarsError("Network failed")
                    }
                }
    }

    fun topUpCashCode(msisdn: String, cashCode: String)
            : Observable<TopUpCashCodeResponse?> {
        return mars.topUpCashCode(TopUpCashCodeRequest(msisdn, cashCode))
                .subscribeOn(Schedulers.io())
                .map { this.handleCashCodeResult(it) }
    }

    @Throws(Throwable::class)
    private fun handleCashCodeResult(result: Result<TopUpCashCodeResponse>): TopUpCashCodeResponse? {
        // The response is only dereferenced after the isError check below, so its being null for
        // transport errors does no harm here.
        val response = result.response()
        if (result.isError) {
            throw result.error()!!
        }

        return when {
            response!!.isSuccessful -> {
                response.body()
            }
            response.code() == 400 -> {
                // a 400 response carries a structured error body
                val error = errorConverter.convert(response.errorBody()!!)
                // The parsed StandardErrorResponse is rethrown as a MarsError, while every other
                // unsuccessful code falls through to an HttpException that carries the raw
                // response.
                throw error!!.toMarsError()
            }
            else -> {
                throw HttpException(response)
            }
        }
    }
}
