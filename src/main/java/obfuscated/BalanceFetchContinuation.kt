/*
 * Coroutine body that loads a balance and caches it, written as a state machine driven by label.
 * Step 0 checks that the session has both ids, then calls fetchBalance, which may suspend. Step 1
 * runs when the coroutine is resumed with the fetch result. On success the response timestamp
 * updates both the session's lastUpdated and the cache entry, and the mapped balance is returned.
 * Any exception along the way leads to the cached balance, or an empty one, being stored back with
 * a load status and returned.
 */
package obfuscated

import java.time.LocalDateTime
import java.time.ZonedDateTime

/** Loads the balance and caches it; on failure falls back to the cached balance. */
@CoroutineDebugInfo(c = "de.talvovio.meincongstar.core.models.balance.BalanceRepository\$getBalance\$2", f = "BalanceRepository.kt", l = [66], m = "invokeSuspend")
internal class BalanceFetchContinuation(
    val outer: BalanceRepository,
    val cacheControl: String?,
    completion: ContinuationRef<*>?,
) : SuspendLambdaBase(2, completion),
    BlockFunction2<TaskScope, ContinuationRef<in Balance>, Any?> {
    /**
     * Resume point: 0 before the fetch starts, 1 once fetchBalance has suspended and the coroutine
     * is resumed with its result. Any other value makes invokeSuspend throw.
     */
    public var label: Int = 0

    /**
     * Builds a fresh instance with the same repository and cache-control value, so each invocation
     * starts at label 0.
     */
    public override fun create(value: Any?, completion: ContinuationRef<*>): ContinuationRef<*> {
        return BalanceFetchContinuation(outer, cacheControl, completion)
    }

    public override operator fun invoke(p1: TaskScope, p2: ContinuationRef<in Balance>): Any? {
        // Runs the new instance at once; the returned value is either the Balance or the
        // suspension marker.
        return (create(p1, p2) as BalanceFetchContinuation).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        var outcome: Any? = result
        var failure: Exception? = null
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                try {
                    // Any exception from here on, including one from requireIds, is caught below
                    // and routes to the cached fallback instead of propagating.
                    outer.session.requireIds("customerId and contractId must be set when loading balance data")
                    val customerId = outer.session.customerId()
                    val source = outer.balanceSource
                    val contractId = outer.session.contractId()
                    // Set before the call so that a resume after suspension enters branch 1 rather
                    // than fetching again.
                    label = 1
                    outcome = source.service.fetchBalance(customerId, contractId, cacheControl, this)
                    // Returning the marker hands control back to the caller; the later resume
                    // passes the response, or a failure, to invokeSuspend as result.
                    if (outcome === suspended) {
                        return suspended
                    }
                } catch (loadException: Exception) {
                    failure = loadException
                }
            }

            1 -> {
                try {
                    // If the resumed result carries a failure, the exception thrown here is kept
                    // in failure and the fallback path runs.
                    ResultChecks.throwOnFailure(result)
                } catch (loadException: Exception) {
                    failure = loadException
                }
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        if (failure == null) {
            try {
                val response = outcome as BalanceResponse
                // Uses the response's meta timestamp when it parses, else the current time in
                // outer.zoneId. The same instant feeds both the session stamp and the cache entry.
                val time = DateParsing.parseZoned(response.meta.timestamp) ?: ZonedDateTime.now(outer.zoneId)
                val session = outer.session
                val localTime: LocalDateTime = time.toLocalDateTime()
                session.lastUpdated.value = UpdateStamp.from(localTime)
                val balance = BalanceRepository.mapBalance(outer, response)
                val epochMillis = time.toInstant().toEpochMilli()
                // The cache entry pairs epoch millis with the mapped balance, which the fallback
                // path below reads back on a later failure.
                outer.cache.state.value = Timestamped(epochMillis, balance)
                return balance
            } catch (loadException: Exception) {
                // A cast, parse or mapping error here also falls through to the fallback.
                failure = loadException
            }
        }

        // Fall back to the cached balance, marked with the load status
        val cached = outer.cache.state.value as Timestamped<*>?
        val base = (cached?.value as Balance?) ?: Balance(null, null, null, null, 31)
        // True if any of account, usage or tariff is set; for example, a cached balance with only
        // usage set counts as data.
        val hasData = base.account != null || base.usage != null || base.tariff != null
        // Keeps the cached timestamp, so the fallback entry keeps the age of the last successful
        // load; with no cache entry the current time is used.
        val timestamp = cached?.timestamp ?: ZonedDateTime.now(outer.zoneId).toInstant().toEpochMilli()
        // With data, the status carries no exception and code 1; without data, it carries the
        // caught failure and code 2.
        val balance = if (hasData) {
            Balance.withStatus(base, LoadStatus(null, 1))
        } else {
            Balance.withStatus(base, LoadStatus(failure, 2))
        }
        // The cache is rewritten with the status-marked balance, so readers of the cache see the
        // failure status too.
        outer.cache.state.value = Timestamped(timestamp, balance)
        return balance
    }
}
