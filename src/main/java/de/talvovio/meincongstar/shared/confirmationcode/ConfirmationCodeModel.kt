package de.talvovio.meincongstar.shared.confirmationcode

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.features.resetpassword.BruteForceProtectionError
import de.talvovio.meincongstar.features.resetpassword.mars.ConfirmationCodeRequest
import de.talvovio.meincongstar.features.resetpassword.mars.ConfirmationCodeRequestType
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.shared.network.PublicServices
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import de.talvovio.meincongstar.shared.ui.validation.InputValidationError
import obfuscated.AppDispatchers
import obfuscated.AppScope as AppScopes
import de.talvovio.meincongstar.shared.util.Clock

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Response

/**
 * This model is responsible to handle confirmation code requests and their resend countdowns.
 */
@ApplicationScope
@Singleton
class ConfirmationCodeModel @Inject constructor(
    private val errorConverter: Converter<ResponseBody, StandardErrorResponse>,
    private val publicServices: PublicServices,
    private val clock: Clock
) {
    /**
     * Maps each number to the time value stored by recordExpiry. An entry stays until a tick finds
     * that its remaining seconds are null, or until registerMsisdn removes it.
     */
    private var countdowns: Map<String, Long> = emptyMap()
    /**
     * Holds the clock time of the last tick. The value only acts as a trigger: each new value
     * makes every flow from getCountdownFlowFor recompute its seconds.
     */
    private val countdownFlow = MutableStateFlow(0L)
    /**
     * One ticking job serves all numbers at once.
     */
    private var countdownJob: Job? = null

    fun registerMsisdn(msisdn: String) {
        // Dropping the entry makes getRemainingSecondsFor return null for this number until a new
        // countdown is recorded.
        countdowns -= msisdn
    }

    /**
     * For a non-null number, each tick is mapped to that number's remaining seconds, so observers
     * see null once its entry has been dropped. A null number yields a flow that only ever holds
     * null.
     */
    fun getCountdownFlowFor(msisdn: String?): Flow<Int?> {
        return msisdn?.let {
            countdownFlow.map { _ -> getRemainingSecondsFor(it) }
        } ?: MutableStateFlow(null)
    }

    fun getRemainingSecondsFor(msisdn: String): Int? {
        return calculateRemainingSeconds(countdowns[msisdn])
    }

    suspend fun requestConfirmationCode(msisdn: String, customerNumber: String) {
        val response = withContext(AppDispatchers.dispatcher()) {
            publicServices.requestConfirmationCode(
                ConfirmationCodeRequest(
                    type = ConfirmationCodeRequestType.sms,
                    msisdn = msisdn,
                    customerNumber = customerNumber
                )
            )
        }

        // Only a successful request starts the resend countdown, and it runs in the
        // application-wide scope rather than the caller's. Any other response ends in an exception
        // from handleErrorResponse.
        if (response.isSuccessful) {
            restartCountdown(msisdn, AppScopes.applicationScope)
        } else {
            handleErrorResponse(response)
        }
    }

    fun restartCountdown(
        msisdn: String,
        scope: CoroutineScope,
    ) {
        // Cancelling first leaves only one running job. The new job still serves every number
        // because each tick walks the whole map.
        countdownJob?.cancel()
        recordExpiry(msisdn)

        // Ticks once per second, notifies observers and drops entries whose countdown has run out
        countdownJob = scope.launch {
            // The loop ends once all entries are dropped, so a later restart must launch a fresh
            // job.
            while (countdowns.isNotEmpty()) {
                delay(1000)
                countdowns = countdowns
                    .mapNotNull { (number, start) ->
                        val remaining = calculateRemainingSeconds(start)
                        // This is emitted once per entry on each tick. The state flow ignores a
                        // value equal to the one it already holds.
                        countdownFlow.emit(clock.currentTimeMillis())
                        remaining?.let { number to start }
                    }
                    .toMap()
            }
        }
    }


    suspend fun validateConfirmationCode(msisdn: String, confirmationCode: String) {
        withContext(AppDispatchers.dispatcher()) {
                publicServices.validateConfirmationCode(
                    token = confirmationCode,
                    type = "sms",
                    msisdn = msisdn,
                )
            }
            .let { response ->
                if (response.isSuccessful) {
                    // A missing body is treated as invalid, the same as valid being false.
                    if (response.body()?.valid != true) {
                        throw InputValidationError(null, "0", "invalid")
                    }
                } else {
                    handleErrorResponse(response)
                }
            }

    }

    // Whole seconds left of the 60 second countdown, or null once less than one second remains
    private fun calculateRemainingSeconds(start: Long?): Int? {
        return start?.let {
            val current = clock.currentTimeMillis()
            val countdownMillis = 60.seconds.inWholeMilliseconds
            // Example: with the stored value at T+990 and the clock at T+50500, 60000-50500+990
            // gives 10490 ms, which is 10 seconds. At T+60000 only 990 ms remain, so the result is
            // null.
            if (countdownMillis - current + start < 1000) {
                null
            } else {
                countdownMillis + start - current
            }?.div(1000)?.toInt()
        }
    }

    private fun handleErrorResponse(response: Response<*>) {
        // checkNotNull throws IllegalStateException when there is no error body or when the
        // converter returns null.
        val errorResponse = checkNotNull(errorConverter.convert(checkNotNull(response.errorBody())))
        val errorCode = errorResponse.errorCode
        val errorText = errorResponse.errorText
        val errorReason = errorResponse.errorReason

        // This check comes first, so a reply with Retry-After becomes BruteForceProtectionError
        // whatever its status code. Every path through this method throws.
        if (response.headers()["Retry-After"] != null) {
            throw BruteForceProtectionError(
                errorText,
                errorCode,
                errorReason
            )
        }
        if (response.code() in 400..499) {
            throw InputValidationError(errorText, errorCode, errorReason)
        }

        throw MarsError(errorText, errorCode, errorReason)
    }

    private fun recordExpiry(msisdn: String) {
        // The extra 990 ms makes the first reading 60990/1000, which is 60 seconds, when clock
        // agrees with the system time.
        val expiry = System.currentTimeMillis() + 990
        countdowns += msisdn to expiry
    }

    companion object
}
