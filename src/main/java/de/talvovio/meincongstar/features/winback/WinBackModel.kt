/*
 * Loads win-back data through BaseModel and rewrites the phone number of each successful response
 * before it is stored. It also keeps a persisted set of hashed numbers in SystemDataStore, and
 * isInWinBack and addToWinBackSet both go through hashOrPlain so that lookups match stored
 * entries. subscribeOnLoadSuccess ties the model to ContractModel. After each contract load it
 * either refreshes from the service or writes a non-eligible WinBack straight into the cache,
 * depending on the current contract's product state.
 */
package de.talvovio.meincongstar.features.winback

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.shared.domain.MSISDN
import de.talvovio.meincongstar.shared.domain.WinBack
import de.talvovio.meincongstar.shared.model.BaseModel
import de.talvovio.meincongstar.shared.model.Resource
import de.talvovio.meincongstar.shared.network.CacheControl
import de.talvovio.meincongstar.shared.network.ProtectedServices
import de.talvovio.meincongstar.shared.network.StandardErrorResponse
import de.talvovio.meincongstar.shared.util.Clock
import de.talvovio.meincongstar.shared.util.StringHasher
import javax.inject.Inject
import javax.inject.Singleton
import obfuscated.Logger
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.adapter.rxjava.Result
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers

@Singleton
@ApplicationScope
open class WinBackModel @Inject constructor(
    protectedServices : ProtectedServices,
    errorConverter: Converter<ResponseBody, StandardErrorResponse>,
    winBackCache: WinBackCache,
    private val systemDataStore: SystemDataStore,
    private val stringHasher: StringHasher,
    clock: Clock,
    private val contractModel: ContractModel
) : BaseModel<WinBack, WinBack>(protectedServices, winBackCache, {it}, errorConverter, clock) {

    override fun getMaxAgeSeconds(): Int = 0

    // The header value follows getMaxAgeSeconds, which is 0 here.
    override fun getCacheControl(): String =
        CacheControl.build(getMaxAgeSeconds(), null)

    override fun requestData(cacheControl: String): Observable<Result<WinBack>> =
        services.winBack(cacheControl)

    override fun logError(t: Throwable) {
        Logger.tree.error(t, "winback service call failed!")
    }

    // Returns true only when the stored set holds the same form of msisdn that hashOrPlain
    // produces now. If nothing is stored, it returns false.
    fun isInWinBack(msisdn: String): Boolean {
        val contractsInWinBack = systemDataStore.winBackData
        return if (contractsInWinBack != null) {
            contractsInWinBack.contains(hashOrPlain(msisdn))
        } else false
    }

    fun addToWinBackSet(msisdn: String) {
        // The stored set is copied into a fresh set and the whole set is written back, so the
        // stored set is never changed in place. Adding a number that is already present leaves the
        // set at the same size.
        val winBackSet = HashSet<String>()
        val contractsInWinBack = systemDataStore.winBackData
        if(contractsInWinBack != null && contractsInWinBack.isNotEmpty()){
            winBackSet.addAll(contractsInWinBack)
        }
        winBackSet.add(hashOrPlain(msisdn))
        systemDataStore.winBackData = winBackSet
    }

    override fun storeResult(result: Result<WinBack>): Resource<WinBack> {
       val response = result.response()
       // Only successful responses are rewritten. The body and its msisdn are asserted non-null,
       // so a success without them throws here, before super.storeResult runs.
       if(response!=null && response.isSuccessful){
           response.body()!!.apply {
               // The formatted number is set on the body before the base class stores the
               // resource, so cached readers see phoneNumber already filled in.
               phoneNumber = MSISDN(msisdn!!.areaCode, msisdn!!.number).toFormattedPhoneNumberString()
           }
       }
        return super.storeResult(result)
    }

    // The subscription is returned so that the caller owns its lifetime.
    fun subscribeOnLoadSuccess(): Subscription {
        return contractModel.loadSuccessObservable.Z(
            Schedulers.io()
        ).v(
            // only successful loads pass
            { it }
        ).D(
            { contractModel.currentContract }
        ).Y(
            {
                // Termination placed starts a fresh service load through refresh. Every other
                // state clears win-back by putting WinBack(null, false) into the cache with no
                // network call.
                when(it.productState) {
                    Status.TERMINATION_PLACED -> {
                        refresh()
                    }
                    else -> {
                        cache.setItemAndUpdateObservers(Resource(WinBack(null, false)))
                    }
                }
            },
            {
                 Logger.tree.error(it)
            }
        )
    }

    // If hashing throws, the raw number is returned and stored as it is, so an entry can hold
    // either form.
    private fun hashOrPlain(value: String): String {
        return try{
            stringHasher.hash(value)
        } catch (e: Exception) {
            Logger.tree.error(e, "Could not hash String: Returning string as plain text")
            value
        }
    }
}
