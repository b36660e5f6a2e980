package de.talvovio.meincongstar.shared.domain

import de.talvovio.injection.ApplicationScope
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.main.LoadDataProcessor
import de.talvovio.meincongstar.shared.ContractRelatedListener
import de.talvovio.meincongstar.shared.LogoutListener
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.shared.util.FileCacheManager
import rx.Completable
import rx.Observable
import rx.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Cache
import retrofit2.NotAuthenticatedException
import retrofit2.adapter.RunningCallManager
import schedulers.AndroidSchedulers
import timber.log.Timber

@ApplicationScope
@Singleton
class WipeDataModel @Inject constructor(
        private val systemDataStore: SystemDataStore,
        private val fileCacheManager: FileCacheManager,
        private val loadDataProcessor: LoadDataProcessor,
        private val cache: Cache) {

    /**
     * Clears all user data that is related to the current contract.
     *
     * @return A `Completable` that completes when all user data is cleared
     */
    fun clearContractRelatedData(): Completable {
        return Completable.g { subscriber ->
            try {
                // Calls still in flight are cancelled first so their responses cannot refill the
                // stores cleared below. Any failure here is only logged and never stops the wipe.
                RunningCallManager.getInstance().cancelAllRunningCalls(CancellationException())
            } catch (e: Exception) {
                Timber.e(e, "Unable to cancel running network requests!")
            }

            try {
                systemDataStore.clearContractData()
                clearHttpCacheKeepRestfulServices()
                fileCacheManager.clear()
                // If any step throws, the later steps are skipped and the listeners are not
                // notified, because andThen only runs after completion.
                loadDataProcessor.reset()
                subscriber.onCompleted()
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }.B(Schedulers.io()).andThen(wipeContractRelatedData())
    }

    /**
     * Clears all user data on logout.
     *
     * @return A `Completable` that completes when all user data is cleared
     */
    fun clearData(): Completable {
        return Completable.g { subscriber ->
            try {
                // Unlike a contract switch, pending calls are cancelled with
                // NotAuthenticatedException, matching a logged-out state.
                RunningCallManager.getInstance().cancelAllRunningCalls(NotAuthenticatedException())
            } catch (e: Exception) {
                Timber.e(e, "Unable to cancel running network requests!")
            }

            try {
                // Unlike clearContractRelatedData, this Completable sets no scheduler of its own
                // here, so it runs on the subscriber's thread.
                systemDataStore.clearAll()
                clearHttpCache()
                fileCacheManager.clear()
                loadDataProcessor.reset()
                subscriber.onCompleted()
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }.andThen(wipeOnLogout())
    }

    /**
     * Wipe everything that is related to the logged in user.
     */
    fun wipeOnLogout(): Completable = getAll<LogoutListener>()
            .D { listener ->
                listener.forEach { it.onLogout() }
            }.toCompletable()

    /**
     * Notifies all contract related listeners to wipe their contract related data.
     */
    private fun wipeContractRelatedData(): Completable = getAll<ContractRelatedListener>()
            .D { listener ->
                listener.forEach { it.onWipeContractRelatedData() }
            }.toCompletable()

    /**
     * Clears the http cache.
     */
    private fun clearHttpCache() {
        try {
            cache.c()
        } catch (e: IOException) {
            throw RuntimeException("Error while purging the HTTP cache!", e)
        }
    }

    /**
     * Clears the http cache except API services related to contracts.
     */
    private fun clearHttpCacheKeepRestfulServices() {
        try {
            val iterator = cache.urls()
            while (iterator.hasNext()) {
                val next = iterator.next()

                // Only the customer and contract endpoints survive: "/customers/<id>",
                // "/customers/<id>/contracts" and "/customers/<id>/contracts/<id>/<rest>". Every
                // other cached URL is removed, while a URL like "/customers/7/contracts/3" with no
                // trailing path is removed too.
                if (!Regex(".*/customers/\\d+(/contracts(/\\d+/.*)?)?").matches(next)) {
                    iterator.remove()
                }
            }
        } catch (e: IOException) {
            Timber.d(e)
        }
    }

    /**
     * Collects all providers of the application scope whose type is assignable to [T].
     */
    private inline fun <reified T : Any> getAll(): Observable<Array<T>> {
        // Providers are resolved when subscribed, not at call time, so listeners registered later
        // are included. Providers returning null are dropped.
        return Observable.fromCallable {
            Injector.applicationScope.providers.values
                    .filter { it.type is Class<*> && T::class.java.isAssignableFrom(it.type as Class<*>) }
                    .map { it.get() as T? }
                    .filterNotNull()
                    .toTypedArray()
        }.Z(AndroidSchedulers.mainThread())
    }

    /**
     * Removes the first cached entry whose url ends with the given suffix.
     */
    fun clearHttpCache(urlSuffix: String) {
        try {
            val iterator = cache.urls()
            while (iterator.hasNext()) {
                // Only the first match is removed. Entries with the same suffix but different
                // query or host stay cached.
                if (iterator.next().endsWith(urlSuffix)) {
                    iterator.remove()
                    break
                }
            }
        } catch (e: IOException) {
            Timber.d(e)
        }
    }
}
