package de.talvovio.meincongstar.core.models.wipe

import android.os.Looper
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.network.retrofit.NotAuthenticatedException
import de.talvovio.meincongstar.core.network.retrofit.adapter.RunningCallManager
import de.talvovio.meincongstar.shared.util.FileCacheManager
import java.io.IOException
import obfuscated.AppDispatchers
import obfuscated.ContractChangeListener
import javax.inject.Inject
import de.talvovio.injection.ApplicationScope
import obfuscated.Logger
import obfuscated.LogoutListener
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import okhttp3.Cache

@ApplicationScope
@Singleton
class WipeDataModel @Inject constructor(
    val systemDataStore: SystemDataStore,
    val fileCacheManager: FileCacheManager,
    val cache: Cache
) {

    /**
     * Listeners are notified on the main thread after the forced-load flag is cleared.
     */
    suspend fun clearContractRelatedData(oldContractId: String?, newContractId: String?) {
        systemDataStore.store.remove("force_load_request")
        withContext(AppDispatchers.main) {
            // Throws IllegalStateException if the dispatcher did not put this block on the main
            // thread.
            check(Looper.getMainLooper().isCurrentThread)
            // Collect the registered contract change listeners while holding the registry lock.
            val registry = Injector.applicationScope
            // Only entries whose type is a class implementing ContractChangeListener and whose
            // reference is still set are kept.
            val listeners = synchronized(registry.providers) {
                registry.providers.values
                    .filter { entry ->
                        entry.type is Class<*> && ContractChangeListener::class.java.isAssignableFrom(entry.type as Class<*>)
                    }
                    .mapNotNull { entry -> entry.get() as ContractChangeListener? }
            }
            // Listeners are called only after the lock is released, so a callback that touches the
            // registry does not run while the lock is held.
            for (listener in listeners.toTypedArray()) {
                listener.onContractChangeRequested(oldContractId, newContractId)
            }
        }
    }

    /**
     * Runs in order: cancel network requests, clear stored values and caches in the background,
     * then notify logout listeners on the main thread.
     */
    suspend fun clearData() {
        withContext(AppDispatchers.background) {
            try {
                // Running requests are cancelled with NotAuthenticatedException before any stored
                // value is removed. A failure here is logged and the wipe continues.
                RunningCallManager.instance.cancelAll(NotAuthenticatedException(null))
            } catch (e: Exception) {
                Logger.e(e, "Unable to cancel running network requests!")
            }

            try {
                with(systemDataStore.store) {
                    remove("force_load_request")
                    remove("selected_contract_id")
                    remove("force_customer_request")
                    remove("login_app_went_to_background_timestamp")
                    remove("tracking_customer_data_analysis_id")
                    remove("tracking_user_id")
                    remove("privacy_marketing_permission_saved_in_backend")
                    remove("login_access_token")
                    remove("login_refresh_token")
                }

                try {
                    cache.evictAll()
                } catch (e: IOException) {
                    // The wrapped exception is caught by the outer handler, so the file cache
                    // deletion below is skipped and only a log entry remains.
                    throw RuntimeException("Error while purging the HTTP cache!", e)
                }
                // Directories named "http" (the HTTP cache) are left in place.
                fileCacheManager.clearCache()
            } catch (e: Exception) {
                Logger.e(e, "Unable to wipe data")
            }
        }

        // This still runs when the wipe above failed, because that failure is only logged.
        withContext(AppDispatchers.main) {
            check(Looper.getMainLooper().isCurrentThread)
            // Collect the registered logout listeners while holding the registry lock.
            val registry = Injector.applicationScope
            val listeners = synchronized(registry.providers) {
                registry.providers.values
                    .filter { entry ->
                        entry.type is Class<*> && LogoutListener::class.java.isAssignableFrom(entry.type as Class<*>)
                    }
                    .mapNotNull { entry -> entry.get() as LogoutListener? }
            }
            for (listener in listeners.toTypedArray()) {
                listener.onLogout()
            }
        }
    }

    /**
     * A null key runs the same cache call as clearData. Otherwise only the first URL ending with the
     * key is removed. IOException is logged at debug level and not rethrown.
     */
    fun evictFromCache(cacheKeyOfRemovableUrl: String?) {
        try {
            if (cacheKeyOfRemovableUrl == null) {
                cache.evictAll()
                return
            }

            // Remove the first cached URL that matches the given key.
            val urls = cache.urls()
            while (urls.hasNext()) {
                if (urls.next().endsWith(cacheKeyOfRemovableUrl)) {
                    urls.remove()
                    return
                }
            }
        } catch (io: IOException) {
            Logger.d(io)
        }
    }
}
