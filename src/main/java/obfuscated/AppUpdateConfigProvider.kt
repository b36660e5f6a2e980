/*
 * Builds a fresh update configuration on each call from a constant key, constant limits and new
 * callback objects.
 */
package obfuscated

public class AppUpdateConfigProvider : UpdateConfigSource {

    override fun createConfig(): UpdateConfig {
        return UpdateConfig("AIRSHIP_APP_UPDATE", UpdateLimits(100, 220, Long.MAX_VALUE, 0L), AppUpdateCallbacks(0), SharedCallbacks(8))
    }

}
