/*
 * Chooses the string handed to UrlBuilder. The url from preferenceStore's remote config wins when
 * it is non-empty. Otherwise the Airship config's c value is used, but only when enabled is true,
 * and null is passed in every other case.
 */
package obfuscated

import android.os.Build
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship

@TrackedScreenAnnotation
@AnnotationE
public open class AirshipSenderConfig(
    public val runtime: SystemServiceRegistry,
    public val channel: ChannelRegistry2,
    public val preferenceStore: RemoteConfigManager,
    public val idProvider: com.urbanairship.d,
) {

    public val config: AirshipConfigOptions
        get() = (runtime.airship as UAirship).d

    public val idValue: Int
        get() = (idProvider.get() as Number).toInt()

    public val enabled: Boolean

    /**
     * enabled is computed once here: it is false when Build.MANUFACTURER equals "huawei" ignoring
     * case, when options.B is true, or when options.D is non-null.
     */
    init {
        val options = (runtime.airship as UAirship).d
        enabled = !"huawei".equals(Build.MANUFACTURER, ignoreCase = true) &&
            !options.B &&
            options.D == null
    }

    /**
     * Creates a [UrlBuilder] for the remote value, or the configured one when falling back is enabled.
     */
    public fun createSenderInfo(): UrlBuilder {
        val fcmFromLocalRemoteConfig = preferenceStore.getRemoteConfig().urlConfig
        val sender = fcmFromLocalRemoteConfig?.url
        return UrlBuilder(firstNonEmpty(sender, config.c, enabled))
    }

    public fun interface Callback {
        public fun onComplete()
    }

    @AnnotationE
    public companion object {
        /**
         * Returns s when it is non-empty, otherwise fallback only if lazyResolution is true and
         * fallback is non-empty; e.g. (null, "x", true) gives "x" while (null, "x", false) gives
         * null.
         */
        @JvmStatic
        public fun firstNonEmpty(s: String?, fallback: String?, lazyResolution: Boolean): String? {
            if (!s.isNullOrEmpty()) {
                return s
            }

            if (lazyResolution && !fallback.isNullOrEmpty()) {
                return fallback
            }

            return null
        }
    }
}
