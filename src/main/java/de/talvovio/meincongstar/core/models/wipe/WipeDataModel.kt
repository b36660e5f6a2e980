package de.talvovio.meincongstar.core.models.wipe

import android.os.Looper
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.network.retrofit.NotAuthenticatedException
import java.io.File
import java.io.IOException
import obfuscated.BackgroundDispatcher
import obfuscated.CacheUrlIterator
import obfuscated.ContractChangeListener
import obfuscated.FileCacheManager
import obfuscated.InjectConstructor
import obfuscated.Injectable
import obfuscated.InstanceRegistry
import obfuscated.Logger
import obfuscated.LogoutListener
import obfuscated.MainDispatcherHolder
import obfuscated.NetworkRequestManager
import javax.inject.Singleton
import obfuscated.StringUtils
import kotlinx.coroutines.withContext
import okhttp3.Cache

@Injectable
@Singleton
class WipeDataModel @InjectConstructor constructor(
    val systemDataStore: SystemDataStore,
    val fileCacheManager: FileCacheManager,
    val cache: Cache
) {

    /**
     * Listeners are notified on the main thread after the forced-load flag is cleared.
     */
    suspend fun clearContractRelatedData(oldContractId: String?, newContractId: String?) {
        systemDataStore.store.remove("force_load_request")
        withContext(MainDispatcherHolder.dispatcher) {
            // Throws IllegalStateException if the dispatcher did not put this block on the main
            // thread.
            check(Looper.getMainLooper().isCurrentThread)
            // Collect the registered contract change listeners while holding the registry lock.
            val registry = InstanceRegistry.instance
            val lock = InstanceRegistry.lock
            lock.lock()
            // Only entries whose key is a class implementing ContractChangeListener and whose
            // reference is still set are kept.
            val listeners = try {
                registry.references.values
                    .filter { entry ->
                        entry.key is Class<*> && ContractChangeListener::class.java.isAssignableFrom(entry.key as Class<*>)
                    }
                    .mapNotNull { entry -> entry.get() as ContractChangeListener? }
            } finally {
                lock.unlock()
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
        withContext(BackgroundDispatcher.dispatcher) {
            try {
                // Running requests are cancelled with NotAuthenticatedException before any stored
                // value is removed. A failure here is logged and the wipe continues.
                NetworkRequestManager.instance.cancelAll(NotAuthenticatedException(null))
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
                }

                try {
                    cache.a()
                } catch (e: IOException) {
                    // The wrapped exception is caught by the outer handler, so the file cache
                    // deletion below is skipped and only a log entry remains.
                    throw RuntimeException("Error while purging the HTTP cache!", e)
                }
                with(fileCacheManager) {
                    val dir: File = context.cacheDir
                    if (!(dir.exists() || dir.isDirectory())) {
                        return@with
                    }
                    // Directories in excludedDirs are left in place.
                    FileCacheManager.deleteRecursive(dir, FileCacheManager.excludedDirs)
                }
            } catch (e: Exception) {
                Logger.e(e, "Unable to wipe data")
            }
        }

        // This still runs when the wipe above failed, because that failure is only logged.
        withContext(MainDispatcherHolder.dispatcher) {
            check(Looper.getMainLooper().isCurrentThread)
            // Collect the registered logout listeners while holding the registry lock.
            val registry = InstanceRegistry.instance
            val lock = InstanceRegistry.lock
            lock.lock()
            val listeners = try {
                registry.references.values
                    .filter { entry ->
                        entry.key is Class<*> && LogoutListener::class.java.isAssignableFrom(entry.key as Class<*>)
                    }
                    .mapNotNull { entry -> entry.get() as LogoutListener? }
            } finally {
                lock.unlock()
            }
            for (listener in listeners.toTypedArray()) {
                listener.onLogout()
            }
        }
    }

    /**
     * A null key runs the same cache call as clearData. Otherwise only the first matching URL is
     * removed. IOException is logged at debug level and not rethrown.
     */
    fun evictFromCache(cacheKeyOfRemovableUrl: String?) {
        try {
            if (cacheKeyOfRemovableUrl == null) {
                cache.a()
                return
            }

            // Remove the first cached URL that matches the given key.
            val urls = CacheUrlIterator(cache)
            while (urls.hasNext()) {
                if (StringUtils.matches(urls.next(), cacheKeyOfRemovableUrl)) {
                    urls.remove()
                    return
                }
            }
        } catch (io: IOException) {
            Logger.d(io)
        }
    }
}
