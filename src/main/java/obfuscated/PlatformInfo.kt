/*
 * Declares app and platform queries: debug, offline and enabled flags, install and update times,
 * version and platform strings, locales, a suspend remote-config fetch, and two lookups that take
 * a ContinuationImpl. Visibility checks are suppressed so ContinuationImpl can be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import java.util.Locale
import kotlin.coroutines.jvm.internal.ContinuationImpl

@ApiMarker
interface PlatformInfo {
    fun isDebug(): Boolean

    suspend fun fetchRemoteConfig(): Any?

    fun getFirstInstallTime(): Long

    fun loadSettings(continuation: ContinuationImpl): Any?

    fun getLastUpdateTime(): Long

    fun isOffline(): Boolean

    fun getAppVersion(): String

    fun getPlatform(): String

    fun getLocales(): Set<*>

    fun isEnabled(): Boolean

    fun getSessionId(continuation: ContinuationImpl): Any?

    fun getLocale(): Locale

    @ApiMarker
    companion object
}
