/*
 * Decides whether the device passes an extra remote audience check. It returns success(true) when
 * the check has no settings, is disabled or is bypassed. checkAudience resolves the URL and
 * context from overrides or remote settings, then runs fetchAudienceCheck inside lock.execute.
 * fetchAudienceCheck builds a key from the URL, context, contact ID and config hash, and returns
 * early when cache.a yields a result for that key. Otherwise it POSTs a JSON request and passes a
 * parsed answer and its TTL to cache.b.
 */
package obfuscated

import android.net.Uri
import com.urbanairship.UALog
import java.security.InvalidParameterException
import kotlin.Result

internal class AudienceCheckRepository(
    private val config: RuntimeConfig,
    private val cache: com.urbanairship.cache.e
) {

    private val apiClient = AudienceCheckApiClient(config)
    private val lock = RequestCounter()

    suspend fun checkAudience(platformInfo: PlatformInfo, overrides: AudienceOverrides?): Result<Boolean> {
        // A missing audience-check section or missing settings counts as a pass, not as a failure.
        val info = config.remoteConfig.current().audienceCheck?.settings ?: return Result.success(true)
        if (!info.enabled) {
            return Result.success(true)
        }

        // The override URL wins over the settings URL. With neither, the call fails before the
        // bypass flag is read, so a bypass without any URL still returns a failure.
        val destination = overrides?.url ?: info.url
            ?: return Result.failure(IllegalArgumentException("Missing additional audience check url"))

        return if (overrides?.bypass == true) {
            UALog.v { "Disabling audience checks due to overrides" }
            Result.success(true)
        } else {
            // A non-null override context replaces the settings context.
            lock.execute {
                fetchAudienceCheck(destination, overrides?.context ?: info.context, platformInfo)
            }
        }
    }

    // Answers from the cache when possible, otherwise asks the server and caches a successful answer.
    private suspend fun fetchAudienceCheck(
        url: String,
        context: FieldValue?,
        platformInfo: PlatformInfo
    ): Result<Boolean> {
        val configHash = platformInfo.fetchRemoteConfig()
        val contactInfo = platformInfo.loadSettings()
        // FieldValue.NULL stands in for a null context only in the key; the request below still
        // gets the raw nullable context.
        val overrideHash = context ?: FieldValue.NULL
        val contactId = contactInfo.contactId
        // Null parts are dropped before joining with ':', so a null part leaves no empty segment
        // between colons.
        val cacheKey =
            listOf(
                url,
                overrideHash.toString(true),
                contactId,
                configHash
            ).filterNotNull().joinToString(separator = ":", prefix = "", postfix = "")

        val existing = cache.a(cacheKey, AudienceCheckApiClient.CheckResult.Companion::fromJson)
        if (existing != null) {
            return Result.success(existing.isMatch)
        }

        val request = AudienceCheckApiClient.Request(
            url,
            configHash,
            contactInfo.contactId,
            contactInfo.userId,
            context
        )

        // Only platform codes 1 and 2 map to a device family. Any other code skips the network
        // call and builds a RequestResult holding an InvalidParameterException.
        val platform = when (apiClient.config.platform) {
            1 -> "amazon"
            2 -> "android"
            else -> null
        }
        val response = if (platform == null) {
            RequestResult<AudienceCheckApiClient.CheckResult>(InvalidParameterException("Invalid platform"))
        } else {
            val headers = mutableMapOf(
                "X-UA-Contact-ID" to contactInfo.contactId,
                "X-UA-Device-Family" to platform,
                "Content-Type" to "application/json",
                "Accept" to "application/vnd.urbanairship+json; version=3;"
            )
            val httpRequest = HttpRequest(
                Uri.parse(url),
                "POST",
                HttpAuth.Contact(contactInfo.contactId),
                HttpBody.Json(request),
                headers.toMap()
            )
            // The parser yields null for a non-2xx status or a missing body, so such responses
            // carry no parsed value.
            apiClient.session.execute(httpRequest) { status, _, body ->
                if (status in 200..299 && body != null) {
                    AudienceCheckApiClient.CheckResult.fromJson(FieldValue.parseString(body))
                } else {
                    null
                }
            }
        }

        val parsedBody = response.value
        // Only a successful, parsed answer is passed to cache.b with its cacheTtl. A server error
        // becomes a failure, and any other result reads as no match.
        return when {
            response.isSuccessful && parsedBody != null -> {
                cache.b(parsedBody, cacheKey, parsedBody.cacheTtl)
                return Result.success(parsedBody.isMatch)
            }
            response.isServerError -> {
                Result.failure(AudienceCheckException("Server error"))
            }
            else -> {
                Result.success(false)
            }
        }
    }
}
