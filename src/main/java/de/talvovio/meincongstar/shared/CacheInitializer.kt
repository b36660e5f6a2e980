package de.talvovio.meincongstar.shared

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.main.CustomerModel
import de.talvovio.meincongstar.features.winback.WinBackModel
import de.talvovio.meincongstar.shared.model.BalanceModel
import de.talvovio.meincongstar.shared.util.subscribeCompletableInBackgroundDefault
import rx.Completable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

@ApplicationScope
@Singleton
class CacheInitializer @Inject constructor(
    private val customerModel: CustomerModel,
    private val balanceModel: BalanceModel,
    private val contractModel: ContractModel,
    private val winBackModel: WinBackModel
) {

    fun initCaches() {
        uc.a.a.a("Starting to initialize models")
        // Customer and contract caches load together on the io scheduler; only once both complete
        // are balance and win-back loaded, and a failure in either skips that second step
        // silently.
        Completable.s(customerModel.initInMemoryCacheFromHttpCache(), contractModel.initCacheFromHttp())
            .B(Schedulers.io()).t(AndroidSchedulers.mainThread())
            .z(
                { subscribeBalanceAndWinBack() },
                { e -> /* errors are ignored */ }
            )
        // This log runs right after subscribing, before the caches have actually loaded.
        uc.a.a.a("Model initialization complete")
    }

    private fun subscribeBalanceAndWinBack() {
        balanceModel.initCacheFromHttp()
            .subscribeCompletableInBackgroundDefault()
        winBackModel.initCacheFromHttp()
            .subscribeCompletableInBackgroundDefault()
    }
}
