/*
 * Requests and validates one-time confirmation codes through the public or the protected API,
 * lists the customer's code targets, and keeps a seconds countdown per key. A failed reply from
 * either call goes through throwApiError, which turns it into a typed exception. Only a successful
 * request restarts the countdown for the config's key. The countdown state is the expiryTimes map:
 * one background job prunes it and bumps countdownTick each second, and every flow from
 * getCountdownFlowFor re-reads the map on each tick.
 */
package de.talvovio.meincongstar.features.otp

import android.content.res.Resources
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.domain.OtpTargetType
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import de.talvovio.meincongstar.core.network.mars.otp.OtpRequest
import de.talvovio.meincongstar.core.network.mars.resetpassword.BruteForceProtectionError
import de.talvovio.meincongstar.core.ui.validation.InputValidationError
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import obfuscated.AppScope
import de.talvovio.meincongstar.shared.util.Clock
import obfuscated.ErrorConverter
import obfuscated.OtpTarget
import de.talvovio.meincongstar.shared.network.ProtectedServices
import de.talvovio.meincongstar.shared.network.PublicServices
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

class OtpRepository @Inject constructor(
    private val errorConverter: ErrorConverter<ResponseBody, StandardErrorResponse>,
    private val publicServices: PublicServices,
    private val protectedServices: ProtectedServices,
    private val clock: Clock,
    private val resources: Resources,
    private val systemDataStore: SystemDataStore
) {
    /**
     * Key to start timestamp in milliseconds. The countdown ends sixty seconds after this value.
     * The map is replaced as a whole rather than mutated, both on restart and on each tick.
     */
    private var expiryTimes = mapOf<String, Long>()
    /**
     * A single job serves all keys, so only the latest one is kept.
     */
    private var countdownJob: Job? = null
    /**
     * Starts at 0L, so a new collector gets an immediate value. Later values are wall-clock times,
     * which makes each tick differ from the last and be emitted.
     */
    private val countdownTick = MutableStateFlow(0L)

    /**
     * Fails before any network call unless an active contract is stored. A null reply yields an
     * empty list, and targets whose type is neither "email" nor "sms" are dropped.
     */
    suspend fun getOtpTargets(): List<OtpTarget> = withContext(Dispatchers.IO) {
        systemDataStore.requireActiveContract("customerId and contractId cannot be -1 when fetching otp targets!")

        val customerId = systemDataStore.getCustomerId()
        protectedServices.api.otpTargets(customerId)
            ?.mapNotNull {
                val type = when (it.type) {
                    "email" -> OtpTargetType.EMAIL
                    "sms" -> OtpTargetType.SMS
                    else -> OtpTargetType.UNKNOWN
                }

                OtpTarget(
                    type = type,
                    target = it.target
                ).takeUnless { target ->
                    target.type == OtpTargetType.UNKNOWN
                }
            } ?: emptyList()
    }

    /**
     * Emits null for a key that was never started or has already expired.
     */
    fun getCountdownFlowFor(key: String): Flow<Int?> = countdownTick.map {
        secondsRemaining(expiryTimes[key])
    }

    /**
     * Checks in a fixed order. A Retry-After header wins first, with code "0" if the body has no
     * error code. Next comes a 4xx other than 429 that carries an error code. Anything else
     * becomes an HttpException. For example, a 429 without Retry-After, or a 404 with no parsable
     * body, ends as an HttpException.
     */
    private fun throwApiError(result: Response<*>): Nothing {
        val errorFormat = result.errorBody()?.let {
            errorConverter.convert(it)
        }
        val message = errorFormat?.errorCode
        // Uses the generic dialog text when the body gives no error text.
        val detailedMessage = errorFormat?.errorText ?: resources.getString(
            R.string.error_dialog_message
        )
        val referenceId = errorFormat?.errorReason

        if (result.raw().headers["Retry-After"] != null) {
            throw BruteForceProtectionError(
                message = detailedMessage,
                code = message ?: "0",
                referenceId = referenceId
            )
        }

        val statusCode = result.raw().code
        if (statusCode in 400..499 && statusCode != 429 && message != null) {
            throw InputValidationError(
                message = detailedMessage,
                code = message,
                referenceId = referenceId,
                statusCode = statusCode
            )
        }

        throw HttpException(result)
    }

    /**
     * Each config variant selects the API and the identifying fields sent. The contract variant
     * sends a contract number instead of a msisdn.
     */
    suspend fun requestConfirmationCode(config: OtpRequestConfig) {
        val result = withContext(Dispatchers.IO) {
            when (config) {
                is OtpRequestConfig.PublicConfig -> {
                    publicServices.api.requestOtp(
                        OtpRequest(
                            challengeType = config.channel,
                            msisdn = config.msisdn,
                            email = config.email
                        )
                    )
                }
                is OtpRequestConfig.ProtectedConfig -> {
                    protectedServices.api.requestOtp(
                        customerId = config.customerId,
                        otpRequest = OtpRequest(
                            challengeType = config.channel,
                            msisdn = config.msisdn
                        )
                    )
                }
                is OtpRequestConfig.ProtectedContractConfig -> {
                    protectedServices.api.requestOtp(
                        customerId = config.customerId,
                        otpRequest = OtpRequest(
                            challengeType = config.channel,
                            contractNumber = config.contractNumber
                        )
                    )
                }
            }
        }

        if (!result.raw().isSuccessful) {
            throwApiError(result)
        }

        // Reached only on success, so a failed request leaves any running countdown untouched.
        restartCountdown(otpKey(config))
    }

    /**
     * Cancelling the old job loses nothing, because older keys stay in expiryTimes and the new job
     * keeps ticking them. The loop ends once every entry has run out.
     */
    fun restartCountdown(key: String, scope: CoroutineScope = AppScope.scope) {
        countdownJob?.cancel()

        val serverTimeOffset = -10L
        // The stored time is now plus 990 ms. With secondsRemaining adding 60000, a read at the
        // same instant gives 60990 / 1000 = 60 seconds.
        val countdownTime = System.currentTimeMillis() + 1000 + serverTimeOffset
        expiryTimes = expiryTimes + (key to countdownTime)

        // Ticks once per second and drops entries whose countdown has run out
        val job = scope.launch {
            while (expiryTimes.isNotEmpty()) {
                delay(1000)

                val remainingCounts = expiryTimes.mapNotNull { (key, expiry) ->
                    val countdown = secondsRemaining(expiry)
                    // Set once per entry while iterating, so every tick wakes all collectors
                    // whatever their key.
                    countdownTick.value = System.currentTimeMillis()
                    countdown?.let { key to expiry }
                }

                expiryTimes = remainingCounts.toMap()
            }
        }
        countdownJob = job
    }

    /**
     * An HTTP success is not enough. A missing body or a valid flag other than true is also
     * rejected.
     */
    suspend fun validateConfirmationCode(config: OtpRequestConfig, confirmationCode: String) {
        val result = withContext(Dispatchers.IO) {
            when (config) {
                is OtpRequestConfig.PublicConfig -> {
                    publicServices.api.validateOtp(
                        otp = confirmationCode,
                        challengeType = config.channel.name.lowercase(),
                        msisdn = config.msisdn
                    )
                }
                is OtpRequestConfig.ProtectedConfig -> {
                    protectedServices.api.validateOtp(
                        customerId = config.customerId,
                        confirmationCode = confirmationCode,
                        channel = config.channel.name.lowercase()
                    )
                }
                is OtpRequestConfig.ProtectedContractConfig -> {
                    protectedServices.api.validateOtp(
                        customerId = config.customerId,
                        confirmationCode = confirmationCode,
                        channel = config.channel.name.lowercase()
                    )
                }
            }
        }

        if (!result.raw().isSuccessful) {
            throwApiError(result)
        }

        if (result.body()?.valid != true) {
            // A rejected code is reported with the first known validation error code
            throw InputValidationError(
                message = resources.getString(R.string.validate_otp_invalid),
                code = validationErrorCodes.first(),
                referenceId = null,
                statusCode = 200
            )
        }
    }

    /**
     * Example: expiry E and now E + 30500 leave 29500 ms, which truncates to 29. Below 1000 ms the
     * result is null rather than 0, so the job drops the entry.
     */
    private fun secondsRemaining(expiry: Long?): Int? = expiry?.let {
        val now = clock.currentTimeMillis()
        val remainingMillis = it + (1000 * 60) - now
        if (remainingMillis >= 1000) {
            ((it + (1000 * 60) - now) / 1000).toInt()
        } else {
            null
        }
    }

    companion object {
        /**
         * Only the first entry is used, as the code for a rejected confirmation code.
         */
        private val validationErrorCodes = listOf("523", "2012")
    }
}
