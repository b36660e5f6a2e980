/*
 * Requests one-time confirmation codes through the public or protected API for the three
 * ConfirmationCodeRequest kinds, checks the codes users enter, and turns failed responses into
 * typed errors. Each successful request stores a stamp per recipient and runs one loop that ticks
 * nowFlow every second and drops expired stamps. CountdownFlow follows nowFlow and recomputes the
 * seconds left for its key on each tick.
 */
package de.talvovio.meincongstar.features.confirmationcode

import androidx.annotation.VisibleForTesting
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import de.talvovio.meincongstar.core.network.mars.otp.OtpRequest
import de.talvovio.meincongstar.core.network.mars.otp.OtpRequestType
import de.talvovio.meincongstar.features.resetpassword.mars.ConfirmationCodeRequestType
import de.talvovio.meincongstar.features.resetpassword.mars.ConfirmationCodeRequest as PublicConfirmationCodeRequest
import de.talvovio.meincongstar.core.network.mars.resetpassword.BruteForceProtectionError
import de.talvovio.meincongstar.core.ui.validation.InputValidationError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.ApiResult
import de.talvovio.meincongstar.shared.util.Clock
import retrofit2.Converter
import javax.inject.Inject
import obfuscated.OpenForTesting
import de.talvovio.meincongstar.shared.network.ProtectedServices
import de.talvovio.meincongstar.shared.network.PublicServices
import okhttp3.ResponseBody
import obfuscated.AppScope
import javax.inject.Singleton

/**
 * One shared instance holds the countdowns for all recipients.
 */
@Singleton
@OpenForTesting
class ConfirmationCodeModel @Inject constructor(
    private val errorConverter: Converter<ResponseBody, StandardErrorResponse>,
    private val publicServices: PublicServices,
    private val protectedServices: ProtectedServices,
    private val clock: Clock
) {

    companion object {
        /**
         * Countdown length, added to the stored stamp to get the end time.
         */
        private const val COUNTDOWN_DURATION_MS = 60_000L
    }

    /**
     * Maps a recipient key to the request time plus 990 ms, and is replaced as a whole on every
     * change.
     */
    @VisibleForTesting
    var countdownEnds: Map<String, Long> = emptyMap()

    /**
     * At most one loop runs, since each successful request cancels the previous loop first.
     */
    @VisibleForTesting
    var countdownJob: Job? = null

    /**
     * Each new time written here wakes every CountdownFlow collector.
     */
    private val nowFlow = MutableStateFlow(0L)

    // Whole seconds left of the countdown, or null once less than one second remains
    fun getRemainingSeconds(countdownEnd: Long?): Int? {
        countdownEnd?.let { end ->
            val result = ((end + COUNTDOWN_DURATION_MS - clock.nowInUtcMs) / 1000).toInt()
            return if (result >= 1) {
                result
            } else {
                null
            }
        }
        return null
    }

    /**
     * A null key gives a flow that only holds null.
     */
    fun getCountdownFlowFor(key: String?): Flow<Int?> = if (key == null) MutableStateFlow(null) else CountdownFlow(nowFlow, this, key)

    fun getCountdownFor(key: String): Int? = getRemainingSeconds(countdownEnds[key])

    /**
     * Always throws. checkNotNull raises IllegalStateException when the error body is missing or
     * cannot be converted.
     */
    private fun throwException(apiResult: ApiResult<*>): Nothing {
        val errorBody = checkNotNull(errorConverter.convert(checkNotNull(apiResult.errorBody)))
        when {
            // Retry-After wins over the status code, so a 4xx response with this header still
            // becomes BruteForceProtectionError.
            apiResult.rawResponse.headers.get("Retry-After") != null -> throw BruteForceProtectionError(
                errorBody.errorText,
                errorBody.errorCode,
                errorBody.errorReason
            )

            // Other 4xx codes carry the status and an empty text when none was sent. Every other
            // code becomes MarsError.
            apiResult.rawResponse.code in 400..499 -> throw InputValidationError(
                errorBody.errorText.orEmpty(),
                errorBody.errorCode,
                errorBody.errorReason,
                apiResult.rawResponse.code
            )

            else -> throw MarsError(errorBody.errorText, errorBody.errorCode, errorBody.errorReason)
        }
    }

    /**
     * Failures throw via throwException and leave the countdowns untouched.
     */
    suspend fun requestConfirmationCode(config: ConfirmationCodeRequest) {
        val apiResult = withContext(Dispatchers.IO) {
            when (config) {
                is ConfirmationCodeRequest.PublicApi -> ApiResult.of(publicServices.api.requestConfirmationCode(
                    PublicConfirmationCodeRequest(
                        ConfirmationCodeRequestType.sms,
                        config.msisdn,
                        config.customerNumber
                    )
                ))

                is ConfirmationCodeRequest.Mobile -> ApiResult.of(protectedServices.api.requestOneTimeAuthorization(
                    config.customerId,
                    OtpRequest(
                        OtpRequestType.SMS,
                        msisdn = config.msisdn
                    )
                ))

                is ConfirmationCodeRequest.Fixed -> ApiResult.of(protectedServices.api.requestOneTimeAuthorization(
                    config.customerId,
                    OtpRequest(
                        OtpRequestType.MTAN,
                        email = config.email
                    )
                ))
            }
        }
        if (apiResult.rawResponse.isSuccessful) {
            // A repeat request to one recipient restarts its countdown. Other recipients keep
            // theirs, and the new loop carries them on.
            val key = config.recipient(false)
            countdownJob?.cancel()
            countdownEnds = countdownEnds.plus(key to (clock.nowInUtcMs + 990))
            countdownJob = AppScope.launch {
                // Stops once every stamp has expired, and the next successful request starts a new
                // loop.
                while (countdownEnds.isNotEmpty()) {
                    delay(1000)
                    val map = countdownEnds.mapNotNull { entry ->
                        val model = entry.key
                        val remaining = getRemainingSeconds(entry.value)
                        // StateFlow drops equal values, so one tick emits once even when there are
                        // several entries.
                        nowFlow.value = clock.nowInUtcMs
                        if (remaining != null) {
                            model to entry.value
                        } else {
                            null
                        }
                    }
                    // Only stamps with at least one whole second left survive.
                    countdownEnds = map.toMap()
                }
            }
        } else {
            throwException(apiResult)
        }
    }

    /**
     * Returns normally only for a successful response whose valid flag is true.
     */
    suspend fun validateConfirmationCode(config: ConfirmationCodeRequest, confirmationCode: String) {
        val apiResult = withContext(Dispatchers.IO) {
            // Type strings are lowercased enum names, so SMS becomes sms. The trailing lambda
            // reduces the response body to its valid flag.
            when (config) {
                is ConfirmationCodeRequest.PublicApi -> ApiResult.of(publicServices.api.validateConfirmationCode(
                    confirmationCode,
                    ConfirmationCodeRequestType.sms.name.lowercase(),
                    config.msisdn
                )) { it.valid }

                is ConfirmationCodeRequest.Mobile -> ApiResult.of(protectedServices.api.verifyOneTimeAuthorization(
                    config.customerId,
                    confirmationCode,
                    OtpRequestType.SMS.name.lowercase()
                )) { it.valid }

                is ConfirmationCodeRequest.Fixed -> ApiResult.of(protectedServices.api.verifyOneTimeAuthorization(
                    config.customerId,
                    confirmationCode,
                    OtpRequestType.MTAN.name.lowercase()
                )) { it.valid }
            }
        }
        if (apiResult.rawResponse.isSuccessful) {
            // A false or missing flag counts as a wrong code and is raised with fixed values
            // rather than server text.
            if (apiResult.body != true) {
                throw InputValidationError("invalid", "0", "invalid", apiResult.rawResponse.code)
            }
        } else {
            throwException(apiResult)
        }
    }
}
