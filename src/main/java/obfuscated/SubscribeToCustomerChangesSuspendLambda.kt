package obfuscated

import kotlinx.coroutines.CoroutineScope

/** Forwards every customer change to the tracker; the collection never completes. */
internal class SubscribeToCustomerChangesSuspendLambda(
    private val analyticsTracker: AnalyticsTracker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The customers flow is collected without end, so this runs until its coroutine scope is
        // cancelled.
        analyticsTracker.customerRepository.customers().collect(DispatchingLambda(analyticsTracker))
    }
}
