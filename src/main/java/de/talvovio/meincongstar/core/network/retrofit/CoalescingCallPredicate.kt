package de.talvovio.meincongstar.core.network.retrofit

import retrofit2.adapter.rxjava.Result

/**
 * Predicate that accepts every call result.
 */
internal object CoalescingCallPredicate : (Result<*>) -> Boolean {
    /**
     * Because no result is ever rejected, every caller sharing a request key receives the same
     * outcome.
     */
    override fun invoke(information: Result<*>): Boolean {
        return true
    }
}
