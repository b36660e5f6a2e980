/*
 * OkHttp interceptor that adds OS, OS version and app version headers to each request and inspects
 * each response for signs that this client must update. checkProtocolHeader compares the server's
 * X-Mars-Protocol range with NetworkUtils.protocolVersion. It also honors an explicit
 * update-required 400 response. In either case it publishes a ForcedUpdateInfo, built from the
 * update headers, to the shared forcedUpdateModel. An unverified server certificate also publishes
 * one, with all fields null.
 */
package obfuscated

import android.os.Build
import de.talvovio.injection.ApplicationScope
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import java.util.regex.Pattern
import javax.net.ssl.SSLPeerUnverifiedException
import javax.inject.Singleton

@Singleton
@ApplicationScope
open class ForcedUpdateInterceptor @Inject constructor(
    val forcedUpdateModel: ForcedUpdateModel,
    config: AppConfig,
) : Interceptor {
    /**
     * Matches the whole header only when it is two decimal numbers separated by one space, such as
     * "7 5"; anything else skips the range check.
     */
    val protocolPattern: Pattern = Pattern.compile("(\\d+) (\\d+)")

    final override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestWithVersion =
            originalRequest.newBuilder()
                .header("X-App-OS", "Android")
                .header("X-App-OS-Version", Build.VERSION.RELEASE)
                .header("X-App-Version", "5.9.0")
                .build()

        return try {
            val response = chain.proceed(requestWithVersion)
            checkProtocolHeader(response)
            response
        } catch (untrusted: SSLPeerUnverifiedException) {
            // No response exists here, so the published info has no texts; the exception is
            // rethrown afterwards, so the call still fails.
            forcedUpdateModel.updateInfo.value = ForcedUpdateInfo(null, null, null, null)
            AppLogger.e(untrusted, "Forced update triggered by untrusted server certificate")
            throw untrusted
        }
    }

    // Publishes update info when the server's protocol range excludes this client
    // or the server explicitly demands an update with a 400 response.
    fun checkProtocolHeader(response: Response) {
        var needsUpdate = false
        val marsProtocolHeader = response.header("X-Mars-Protocol")
        if (marsProtocolHeader != null) {
            val matcher = protocolPattern.matcher(marsProtocolHeader)
            if (matcher.matches()) {
                try {
                    // A digit run too large for Int makes toInt throw, and the catch below logs it
                    // and leaves needsUpdate false. Example: with protocolVersion 6, the header "7
                    // 5" has 7 > 6, so an update is needed, while "6 6" needs none.
                    val currentApiVersion = matcher.group(1)?.toInt() ?: Int.MAX_VALUE
                    val supportedVersion = matcher.group(2)?.toInt() ?: Int.MIN_VALUE

                    if (currentApiVersion > NetworkUtils.protocolVersion() || supportedVersion < NetworkUtils.protocolVersion()) {
                        needsUpdate = true
                    }
                } catch (e: Exception) {
                    AppLogger.log("Response didn't contain a valid X-Mars-Protocol header.")
                }
            }
        }

        // The explicit demand counts only when the header parses as true, case-insensitively, and
        // the status is 400; missing update headers become null fields.
        if (needsUpdate || (response.header("X-MARS-Client-Update-Required")?.toBoolean() == true && response.code == 400)) {
            val caption = response.header("X-MARS-Client-Update-Title")
            val description = response.header("X-MARS-Client-Update-Description")
            val updateUrl = response.header("X-MARS-Client-Update-URL")
            val buttonLabel = response.header("X-MARS-Client-Update-Label")
            forcedUpdateModel.updateInfo.value = ForcedUpdateInfo(caption, description, updateUrl, buttonLabel)
        }
    }
}
