/*
 * Suspend routine that ignores its scope and runs two stages: it cancels network calls, then
 * removes stored preference keys, clears the HTTP cache and deletes the cache directory's
 * contents. Each stage has its own try block, so a failed cancel is logged and the wipe still
 * runs.
 */
package obfuscated

import java.io.IOException
import kotlinx.coroutines.CoroutineScope

internal class ClearDataSuspend(private val wipeDataModel: WipeDataModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            CallRegistry.getInstance().cancelAll(RequestFilter(null))
        } catch (e: Exception) {
            AppLogger.e(e, "Unable to cancel running network requests!")
        }

        try {
            // We remove the stored preference keys
            val preferences = wipeDataModel.preferences
            val dataStore = preferences.getInternalDataStore()

            dataStore.remove("force_load_request")
            dataStore.remove("selected_contract_id")
            dataStore.remove("force_customer_request")
            dataStore.remove("login_app_went_to_background_timestamp")
            dataStore.remove("tracking_customer_data_analysis_id")
            dataStore.remove("tracking_user_id")
            dataStore.remove("privacy_marketing_permission_saved_in_backend")

            // We purge the HTTP cache
            try {
                wipeDataModel.getHttpCache().clear()
            } catch (e: IOException) {
                // Wrapping the IOException sends it to the outer catch, which logs it and skips
                // the cache-directory cleanup.
                throw RuntimeException("Error while purging the HTTP cache!", e)
            }

            // We remove all existing cached app data
            val cacheDir = wipeDataModel.getCache().context.getCacheDir()
            if (!cacheDir.exists() && !cacheDir.isDirectory()) {
                // Returning here skips only the directory cleanup, because the keys and the HTTP
                // cache are already cleared.
                return
            }
            FileUtils.deleteContents(cacheDir, FileUtils.DEFAULT_OPTIONS)
        } catch (e: Exception) {
            AppLogger.e(e, "Unable to wipe data")
        }
    }
}
