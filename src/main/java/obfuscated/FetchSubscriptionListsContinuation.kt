/*
 * Continuation for AirshipMessageHub.fetchSubscriptionListsSuspendImpl. On resume it stores the
 * result, flags the label and re-enters the implementation with itself. It returns the suspension
 * marker unchanged, or wraps any finished value in ResultBox.
 */
package obfuscated

internal class FetchSubscriptionListsContinuation(
    private val hub: AirshipMessageHub,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Keeps the label's low bits and sets its sign bit.
        this.label = label or Int.MIN_VALUE
        val fetchSubscriptionListsSuspendImpl = AirshipMessageHub.fetchSubscriptionListsSuspendImpl(hub, this)
        return if (fetchSubscriptionListsSuspendImpl === CoroutineSingletons.COROUTINE_SUSPENDED) {
            fetchSubscriptionListsSuspendImpl
        } else {
            ResultBox<Any?>(fetchSubscriptionListsSuspendImpl)
        }
    }
}
