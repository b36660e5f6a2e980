/*
 * Requests and verifies SMS confirmation codes through the public API, and tracks a countdown for
 * each msisdn before another code may be requested. Both network methods pass failed responses to
 * throwErrorFromResponse, which throws one of three exceptions. After a successful request, an end
 * time is stored for the msisdn and a loop starts that ticks once a second, pushes the time into
 * nowFlow and drops expired numbers. getCountdownFlowFor maps each tick to the seconds left for
 * one number.
 */
package de.talvovio.meincongstar.core.ui.screens.confirmationcode

import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import de.talvovio.meincongstar.core.network.mars.resetpassword.BruteForceProtectionError
import de.talvovio.meincongstar.core.network.mars.resetpassword.ConfirmationCodeRequest
import de.talvovio.meincongstar.core.network.mars.resetpassword.ConfirmationCodeRequestType
import de.talvovio.meincongstar.core.network.mars.resetpassword.ConfirmationCodeVerificationResponse
import de.talvovio.meincongstar.core.ui.validation.InputValidationError
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import de.talvovio.meincongstar.shared.util.Clock
import de.talvovio.meincongstar.shared.network.PublicServices
import obfuscated.a32
import obfuscated.as4
import obfuscated.ef
import obfuscated.gn4
import obfuscated.hn0
import obfuscated.kf
import obfuscated.s64
import obfuscated.sm0
import obfuscated.u64
import obfuscated.up7

@kf
@gn4
class ConfirmationCodeModel @a32 constructor(
    private val errorConverter: sm0<u64, StandardErrorResponse>,
    private val publicServices: PublicServices,
    private val clock: Clock,
) {
    /**
     * Holds the latest tick time, starting at 0L. Each emitted value makes getCountdownFlowFor
     * recompute its result.
     */
    private val nowFlow = up7.c(0L)

    /**
     * Maps each msisdn to its stored end time. The whole map is reassigned on every change rather
     * than mutated.
     */
    private var countdownEndTimes: Map<String, Long> = emptyMap()
    private var countdownJob: as4? = null

    /**
     * Returns the remaining time in seconds until the next confirmation code can be requested,
     * or null if less than a second is left.
     */
    private fun Long?.remainingSeconds(): Int? {
        return if (this == null) {
            null
        } else {
            val now = System.currentTimeMillis()
            // The stored value plus 60,000 ms is the deadline. For example, a value stored as
            // t+990 and read at t+30,000 leaves 30,990 ms, which the division truncates to 30
            // seconds.
            val original = this + 60_000L - now

            val second = 1000
            // Less than one second left counts as finished, so the countdown ends with null rather
            // than 0.
            if (original < second) {
                null
            } else {
                ((original / 1000)).toInt()
            }
        }
    }

    /**
     * Takes an error response received from Mars and throws the corresponding exception
     */
    private fun s64<*>.throwErrorFromResponse(): Nothing {
        // Both the error body and its conversion must be non-null, or checkNotNull throws
        // IllegalStateException instead.
        val body = checkNotNull(this.c)
        val error = checkNotNull(this@ConfirmationCodeModel.errorConverter.a(body))
        when {
            // Retry-After is checked first, so a response carrying it becomes
            // BruteForceProtectionError even if it would also match 400..499.
            this.a.f.f("Retry-After") != null -> {
                // this request was brute forced
                throw BruteForceProtectionError(error.errorText, error.errorCode, error.errorReason)
            }
            this.a.d in 400..499 -> {
                // this code was invalid
                throw InputValidationError(error.errorText, error.errorCode, error.errorReason)
            }
            else -> {
                throw error.let {
                    MarsError(it.errorText, it.errorCode, it.errorReason)
                }
            }
        }
    }

    /**
     * Creates a flow that emits the remaining countdown seconds for the given [msisdn] on every tick
     */
    fun getCountdownFlowFor(msisdn: String) = nowFlow.map {
        // The value is recomputed from the current clock on each tick, so the emitted timestamp is
        // not used. An msisdn with no entry yields null.
        countdownEndTimes[msisdn].remainingSeconds()
    }

    /**
     * Requests the confirmation code to given [msisdn] via sms and throws exceptions based on the result
     */
    suspend fun requestConfirmationCode(
        msisdn: String,
        customerNumber: String
    ) {
        val response = withContext(hn0.d) {
            publicServices.api.requestConfirmationCode(
                ConfirmationCodeRequest(
                    ConfirmationCodeRequestType.SMS,
                    msisdn,
                    customerNumber
                )
            )
        }

        // An unsuccessful response throws here, so the countdown below starts only after a
        // successful request.
        if (!response.a.j()) {
            response.throwErrorFromResponse()
        }

        countdownJob?.c(null)
        // Together with the 60,000 ms added in remainingSeconds, the first reading after this is
        // 60,990 ms, which is 60 seconds.
        val endTime = System.currentTimeMillis() + 9_90L
        // A repeated request for the same msisdn replaces its earlier end time.
        countdownEndTimes = countdownEndTimes + (msisdn to endTime)
        countdownJob = ef.a.launch {
            // The loop stops once every entry has expired, so ticks happen only while some
            // countdown is running.
            while (countdownEndTimes.isNotEmpty()) {
                delay(1_000)
                countdownEndTimes = countdownEndTimes.mapNotNull { (key, value) ->
                    val remaining = value.remainingSeconds()
                    // Emitted once per entry on each pass, which makes collectors of
                    // getCountdownFlowFor recompute.
                    nowFlow.emit(System.currentTimeMillis())
                    // Entries whose remaining time is null are removed from the map.
                    remaining?.let { key to value }
                }.toMap()
            }
        }
    }

    /**
     * Validates the given [confirmationCode] and throws exceptions based on the result
     */
    suspend fun validateConfirmationCode(msisdn: String, confirmationCode: String) {
        val response = withContext(hn0.d) {
            publicServices.api.verifyConfirmationCode(
                confirmationCode,
                ConfirmationCodeRequestType.SMS.name.lowercase(),
                msisdn,
            )
        }

        if (!response.a.j()) {
            response.throwErrorFromResponse()
        }
        // A successful response still fails if the body is missing or valid is false or null. This
        // throws InputValidationError with code "0" and reason "invalid".
        if ((response.b as ConfirmationCodeVerificationResponse?)?.valid != true) {
            throw InputValidationError(null, "0", "invalid")
        }
    }

    companion object {
        const val ZERO = 0
    }
}
