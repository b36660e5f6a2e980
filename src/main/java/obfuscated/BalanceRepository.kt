/*
 * Fetches the balance through MarsClient.getBalance and maps the response DTO into domain Balance
 * objects, exposes the cached balance as a flow, and clears stored balance data. loadBalance runs
 * the call and mapping on the background dispatcher and returns the result. loadCachedBalance
 * calls loadBalance with an unlimited maxStale and logs failures instead of throwing them.
 * clearBalance wipes the balance entry keyed by the customer and contract ids, then empties
 * balanceCache.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.balance.BalanceDto
import javax.inject.Inject

@RepositoryScope
@InjectableRepository
@DataClassAnnotation
public class BalanceRepository
@Inject
constructor(
    private val protectedServices: MarsClient,
    private val balanceCache: BalanceCache,
    private val systemDataStore: SystemDataStore,
    private val wipeDataModel: WipeDataModel,
    private val clock: SystemClockWrapper,
) {

    // Runs getBalance and the mapping on CoroutineDispatchers.background and returns the mapped
    // Balance; this method itself writes nothing to balanceCache.
    public suspend fun loadBalance(cacheControl: String): Balance {
        return withContext(CoroutineDispatchers.background) {
            toBalance(protectedServices.getBalance(cacheControl))
        }
    }

    // A null data field, or any null section inside it, yields null for that part instead of
    // failing, so a response without data maps to a Balance with every field null; nested
    // contingents are mapped the same way.
    private fun toBalance(result: ApiResult<BalanceDto>): Balance {
        val b = result.data
        val bd = b?.prepaid?.let { dto ->
            PrepaidBalance(
                balance = dto.balance,
                lowBalance = dto.lowBalance,
                lastUpdated = dto.lastUpdated,
            )
        }
        val so = b?.telephonyConsumption?.let { dto ->
            TelephonyBalance(
                estimated = dto.estimated,
                used = dto.used,
                available = dto.available,
                lastUpdated = dto.lastUpdated,
                mobileContingent = dto.mobileContingent?.let {
                    ContingentBalance(
                        included = it.included,
                        type = it.type,
                        exhausted = it.exhausted,
                    )
                }
            )
        }
        val smsConsumption = b?.smsConsumption?.let { dto ->
            SmsBalance(
                lastUpdated = dto.lastUpdated,
                estimated = dto.estimated,
                available = dto.available,
                used = dto.used,
                contingent = dto.contingent?.let {
                    ContingentBalance(
                        included = it.included,
                        type = it.type,
                        exhausted = it.exhausted,
                    )
                },
            )
        }
        return Balance(
            prepaid = bd,
            telephony = so,
            sms = smsConsumption,
            validUntil = b?.validUntil,
        )
    }

    public fun clearBalance() {
        // The path is built from customerId and contractId, e.g. customer 7 and contract 3 give
        // customers/7/contracts/3/balance.
        val locationHeader =
            "customers/${systemDataStore.customerId()}/contracts/${systemDataStore.contractId()}/balance"
        wipeDataModel.wipe(locationHeader)
        balanceCache.clear()
    }

    // Exposes balanceCache.balanceFlow through mapValueFlow, reducing each element to its data
    // field.
    public fun observeBalance() = mapValueFlow({ it.data }, balanceCache.balanceFlow)

    // Passes Int.MAX_VALUE as maxStale so no staleness limit is requested. Every Exception is
    // caught: an HttpException with code 504 is logged at debug level, anything else at error
    // level, and the caller sees no failure either way.
    public suspend fun loadCachedBalance() {
        try {
            loadBalance(cacheControlHeader(maxStale = Int.MAX_VALUE))
        } catch (ex: Exception) {
            if (ex is HttpException && ex.code() == 504) {
                AppLogger.debug(
                    ex,
                    "HTTP cache did not contain a balance response just yet, this is expected when the user is logged out.",
                )
            } else {
                AppLogger.error(ex, "could not get balance data from HTTP cache")
            }
        }
    }
}
