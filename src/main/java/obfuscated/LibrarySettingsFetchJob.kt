/*
 * If the manager has not loaded its settings yet, reads the cached JSON stored under the manager's
 * settings key and parses it into a SettingsModel.
 */
package obfuscated

import org.json.JSONException
import org.json.JSONObject

internal class LibrarySettingsFetchJob(
    private val manager: SettingsManager
) {

    suspend fun run() {

        if (!manager.isLoaded) {

            val json = manager.cache.read(manager.settingsKey)

            if (json != null) {

                // Malformed JSON is caught and treated the same as a missing cache entry, so
                // nothing is parsed.
                val jsonObject = try {
                    JSONObject(json)
                } catch (e: JSONException) {
                    null
                }

                if (jsonObject != null) {
                    SettingsModel.fromJson(jsonObject)
                }
            }
        }
    }
}
