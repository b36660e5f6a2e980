/*
 * Requests and verifies one-time confirmation codes through service calls run on the IO
 * dispatcher, turning unsuccessful responses into typed exceptions. A successful requestOtp calls
 * startCooldown, which records an end time per cooldown key and relaunches the countdown job that
 * drives cooldownEndFlow; each start cancels the previous job, so at most one countdown from this
 * class runs. verifyOtp also throws on a successful response whose body does not report a valid
 * code.
 */
package obfuscated

import android.content.res.Resources
import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import de.talvovio.meincongstar.core.network.mars.otp.OtpVerificationResponse
import de.talvovio.meincongstar.core.network.mars.resetpassword.BruteForceProtectionError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Singleton

/**
 * Handles OTP request and verification.
 */
@Singleton
@Singleton
@Keep
@ApplicationScope
public class OtpRepository @ElementMarker constructor(
    @Provided private val errorConverter: ErrorConverter<ResponseBody, StandardErrorResponse>,
    @Provided private val publicServices: PublicServices,
    @Provided private val protectedServices: PaymentApi,
    @Provided private val clock: Clock2,
    @Provided private val resources: Resources,
    @Provided private val systemDataStore: SystemDataStore,
) {
    /**
     * Starts at 0L and is handed to restartCountdownLoop each time startCooldown runs.
     */
    public val cooldownEndFlow: MutableStateFlow<Long> = MutableStateFlow(0L)
    /**
     * Kept so the next startCooldown can cancel the running countdown before launching a new one.
     */
    private var resendJob: Job? = null
    /**
     * Replaced with a new map on each start; a repeated key overwrites its earlier end time.
     */
    private var lastRequestTimes: Map<String, Long> = emptyMap()

    /** Returns the remaining cooldown in seconds, or null if less than a second is left. */
    public fun remainingCooldownSeconds(targetTimestampMillis: Long?): Int? {
        if (targetTimestampMillis == null) return null
        val now = clock.millis()
        // The window is 60 seconds after the target. Example: target 100000, now 130500 leaves
        // 29500 ms, giving 29 after integer division; at now 159200 only 800 ms remain, so null.
        val remainingMillis = targetTimestampMillis + 60_000L - now
        return if (remainingMillis < 1000L) null else (remainingMillis / 1000).toInt()
    }

    private fun throwApiError(response: ApiResult<*>): Nothing {
        val errorBody = response.errorBody?.let { errorConverter.convert(it) }
        val errorCode = errorBody?.errorCode
        // Falls back to a generic string resource when there is no error body or it has no text.
        val errorTitle = errorBody?.errorText ?: resources.getString(R.string.error_dialog_message)
        val errorText = errorBody?.errorReason

        // Order matters: a Retry-After header wins over any status code, then 4xx other than 429
        // with an error code; 5xx, 429 and 4xx without a code end in ResponseException.
        when {
            response.response.headers["Retry-After"] != null -> {
                throw BruteForceProtectionError(errorTitle, errorCode ?: "0", errorText)
            }

            response.response.code in 400..499 && response.response.code != 429 && errorCode != null -> {
                throw ClientErrorException(errorTitle, response.response.code, errorCode, errorText)
            }

            else -> throw ResponseException(response)
        }
    }

    /** Triggers a confirmation code request. Throws if the response is not successful. */
    public suspend fun requestOtp(request: OtpServiceRequest) {
        val response = withContext(AppDispatchers.io) {
            requestConfirmationCode(request, this@OtpRepository)
        }

        if (!response.response.isSuccessful) {
            throwApiError(response)
        }

        // The cooldown starts only after a successful response and runs in the shared holder scope
        // rather than the caller's.
        startCooldown(request.cooldownKey(), CoroutineScopeHolder.scope)
    }

    /** Starts a cooldown for [key] and restarts the countdown. */
    public fun startCooldown(key: String, scope: CoroutineScope) {
        resendJob?.cancel()

        // Uses System.currentTimeMillis() rather than the injected clock, giving an end time 990
        // ms after now.
        val endTime = System.currentTimeMillis() + 990
        lastRequestTimes = lastRequestTimes + (key to endTime)

        resendJob = scope.launch {
            cooldownEndFlow.restartCountdownLoop()
        }
    }

    /** Triggers a confirmation code verification. Throws if the response is not successful. */
    public suspend fun verifyOtp(request: OtpServiceRequest, code: String) {
        val response = withContext(AppDispatchers.io) {
            confirmOtp(request, this@OtpRepository, code)
        }

        if (!response.response.isSuccessful) {
            throwApiError(response)
        }

        // A null body and a valid flag that is false or null both fail, with code 200 and the
        // first rate-limit code, "523".
        val validationResponse = response.value as OtpVerificationResponse?
        if (validationResponse?.valid != true) {
            throw ClientErrorException(
                title = resources.getString(R.string.validate_otp_invalid),
                errorCode = 200,
                errorType = rateLimitCodes.first(),
                localizedErrorMessage = null,
            )
        }
    }

    public companion object {
        private val rateLimitCodes = listOf("523", "2012")
    }
}
