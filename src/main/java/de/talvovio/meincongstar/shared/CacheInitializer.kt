/*
 * Loads the cached data of four models once the app starts. The customer and contract caches load
 * first, in parallel, on the IO scheduler. The balance and win-back caches start only after both
 * of those have finished.
 */
package de.talvovio.meincongstar.shared

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.main.CachedCustomerModel
import de.talvovio.meincongstar.features.winback.WinBackModel
import de.talvovio.meincongstar.shared.model.BalanceModel
import de.talvovio.meincongstar.shared.util.subscribeCompletableInBackgroundDefault
import rx.Completable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

import javax.inject.Inject
import javax.inject.Singleton

@ApplicationScope
@Singleton
class CacheInitializer @Inject constructor(
    private val customerModel: CachedCustomerModel,
    private val balanceModel: BalanceModel,
    private val contractModel: ContractModel,
    private val winBackModel: WinBackModel
) {

    fun initCaches() {
        Timber.d("Starting to initialize models")
        // Merge completes only when both loads complete. If either load fails, the merged stream
        // errors and the error lambda swallows it, so the balance and win-back loads are never
        // started.
        Completable.merge(customerModel.initInMemoryCacheFromHttpCache(), contractModel.initCacheFromHttp())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { subscribeBalanceAndWinBack() },
                { e -> /* errors are ignored */ }
            )
        Timber.d("Model initialization complete")
    }

    /**
     * Runs on the main thread after the merged load succeeds. Each load is subscribed separately
     * through the shared background helper.
     */
    private fun subscribeBalanceAndWinBack() {
        balanceModel.initCacheFromHttp()
            .subscribeCompletableInBackgroundDefault()
        winBackModel.initCacheFromHttp()
            .subscribeCompletableInBackgroundDefault()
    }
}
