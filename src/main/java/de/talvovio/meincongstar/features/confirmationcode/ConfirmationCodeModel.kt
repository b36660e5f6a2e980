package de.talvovio.meincongstar.features.confirmationcode

import androidx.annotation.VisibleForTesting
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import de.talvovio.meincongstar.core.network.mars.confirmationcode.ConfirmationCodeRequest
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
import obfuscated.ErrorConverter
import obfuscated.Inject
import obfuscated.OpenForTesting
import de.talvovio.meincongstar.shared.network.ProtectedServices
import de.talvovio.meincongstar.shared.network.PublicServices
import obfuscated.ResponseBody
import obfuscated.Scope
import obfuscated.Singleton

@Singleton
@OpenForTesting
class ConfirmationCodeModel @Inject constructor(
    private val errorConverter: ErrorConverter<ResponseBody, StandardErrorResponse>,
    private val publicServices: PublicServices,
    private val protectedServices: ProtectedServices,
    private val clock: Clock
) {

    companion object {
        /**
         * Cooldown after a successful request; the remaining time is counted from the stored
         * start, not the end.
         */
        private const val COUNTDOWN_DURATION_MS = 60_000L
    }

    @VisibleForTesting
    var countdownEnds: Map<String, Long> = emptyMap()

    @VisibleForTesting
    var countdownJob: Job? = null

    /**
     * Every tick writes the current time here, which makes each CountdownFlow recompute its value.
     */
    private val nowFlow = MutableStateFlow(0L)

    // Whole seconds left of the countdown, or null once less than one second remains
    fun getRemainingSeconds(countdownEnd: Long?): Int? {
        countdownEnd?.let { end ->
            val result = ((end + COUNTDOWN_DURATION_MS - clock.nowInUtcMs) / 1000).toInt()
            // Zero and negative results become null, so callers see "no countdown" rather than 0.
            return if (result >= 1) {
                result
            } else {
                null
            }
        }
        return null
    }

    fun getCountdownFlowFor(key: String): Flow<Int?> = CountdownFlow(nowFlow, this, key)

    /**
     * Picks the error type from the failed response; an absent error body or an unconvertible body
     * fails checkNotNull with IllegalStateException.
     */
    private fun throwException(apiResult: ApiResult<*>): Nothing {
        val errorBody = checkNotNull(errorConverter.convert(checkNotNull(apiResult.errorBody)))
        when {
            // A Retry-After header marks brute-force throttling and wins over the status-code
            // check below.
            apiResult.rawResponse.headers.get("Retry-After") != null -> throw BruteForceProtectionError(
                errorText = errorBody.errorText,
                errorNumber = errorBody.errorCode,
                errorReason = errorBody.errorReason
            )

            // Other client errors surface as input validation errors, with the error code used as
            // the field id.
            apiResult.rawResponse.code in 400..499 -> throw InputValidationError(
                errorText = errorBody.errorText,
                fieldId = errorBody.errorCode,
                errorMessage = errorBody.errorReason
            )

            else -> throw MarsError(errorBody.errorText, errorBody.errorCode, errorBody.errorReason)
        }
    }

    suspend fun requestConfirmationCode(config: ConfirmationCodeConfig) {
        val apiResult = withContext(Dispatchers.IO) {
            when (config) {
                is ConfirmationCodeConfig.Public -> publicServices.api.requestConfirmationCode(
                    ConfirmationCodeRequest(
                        config.channel,
                        config.phoneNumber,
                        config.type
                    )
                )

                is ConfirmationCodeConfig.ProtectedPhoneNumber -> protectedServices.api.requestConfirmationCode(
                    config.sessionId,
                    ConfirmationCodeRequest(
                        config.channel,
                        config.phoneNumber
                    )
                )

                is ConfirmationCodeConfig.ProtectedAddress -> protectedServices.api.requestConfirmationCode(
                    config.sessionId,
                    ConfirmationCodeRequest(
                        config.channel,
                        address = config.address
                    )
                )
            }
        }
        // Only a successful request starts or restarts a countdown; failures throw and leave the
        // existing countdowns unchanged.
        if (apiResult.rawResponse.isSuccessful) {
            val key = countdownKey(config, false)
            // One ticker serves all keys, so the old one is cancelled before the new entry is
            // added.
            countdownJob?.cancel()
            // The extra 990 ms lets the first displayed value after the one-second tick read 60
            // rather than 59.
            countdownEnds = countdownEnds.plus(key to (clock.nowInUtcMs + 990))
            countdownJob = Scope.launch {
                // The ticker stops by itself once every countdown has expired.
                while (countdownEnds.isNotEmpty()) {
                    delay(1000)
                    val map = countdownEnds.mapNotNull { entry ->
                        val model = entry.key
                        val remaining = getRemainingSeconds(entry.value)
                        // The time is published inside the loop, so nothing is emitted when the
                        // map is empty.
                        nowFlow.value = clock.nowInUtcMs
                        if (remaining != null) {
                            model to entry.value
                        } else {
                            null
                        }
                    }
                    // Reassigning the whole map keeps readers on an immutable snapshot.
                    countdownEnds = map.toMap()
                }
            }
        } else {
            throwException(apiResult)
        }
    }

    suspend fun validateConfirmationCode(config: ConfirmationCodeConfig, confirmationCode: String) {
        val apiResult = withContext(Dispatchers.IO) {
            when (config) {
                is ConfirmationCodeConfig.Public -> publicServices.api.validateConfirmationCode(
                    confirmationCode,
                    config.channel.name.lowercase(),
                    config.phoneNumber
                )

                is ConfirmationCodeConfig.ProtectedPhoneNumber -> protectedServices.api.validateConfirmationCode(
                    config.sessionId,
                    confirmationCode,
                    config.channel.name.lowercase()
                )

                is ConfirmationCodeConfig.ProtectedAddress -> protectedServices.api.validateConfirmationCode(
                    config.sessionId,
                    confirmationCode,
                    config.channel.name.lowercase()
                )
            }
        }
        if (apiResult.rawResponse.isSuccessful) {
            // A successful response without a body, or with valid not true, still counts as a
            // wrong code.
            if (apiResult.body?.valid != true) {
                throw InputValidationError(fieldId = "0", errorMessage = "invalid")
            }
        } else {
            throwException(apiResult)
        }
    }
}
