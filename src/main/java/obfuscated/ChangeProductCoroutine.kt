/*
 * Suspend lambda that sends one product change for a conversation, customer and contract through
 * the repository's data source, then notifies the listeners and records an event. invoke copies
 * the lambda with create and runs invokeSuspend on the copy. The label field makes the body
 * resumable, so the listener loop and the event record run once the data source call has finished,
 * whether it returned at once or resumed later. A failure from the data source is rethrown before
 * any listener runs.
 */
package obfuscated

import de.talvovio.meincongstar.features.productchange.data.mars.ProductChangeRequest

@CoroutineDebugInfo(
    c = "de.talvovio.meincongstar.features.productchange.data.ProductChangeRepository\$changeProduct\$2",
    f = "ProductChangeRepository.kt",
    l = [132],
    m = "invokeSuspend"
)
@ClassMarker
internal class ChangeProductCoroutine(
    @JvmField val repository: ProductChangeRepository,
    @JvmField val conversationId: String,
    @JvmField val customerId: String,
    @JvmField val contractId: String,
    @JvmField val request: ProductChangeRequest,
    @JvmField val productChangeListener: List<ProductChangeListener>,
    completion: CoroutineContinuation<*>?
) : SuspendLambdaBase(2, completion), TwoArgFunction<ScopeHandle, CoroutineContinuation<in UnitValue>, Any?> {

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<*> {
        return ChangeProductCoroutine(repository, conversationId, customerId, contractId, request, productChangeListener, completion)
    }

    override fun invoke(scope: ScopeHandle, continuation: CoroutineContinuation<in UnitValue>): Any? {
        return (create(scope, continuation) as ChangeProductCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = this.label
        // label 0 sends the change request, label 1 resumes after it
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.rethrowFailure(result)
        } else {
            ResultChecks.rethrowFailure(result)
            val dataSource = repository.dataSource
            // Label is set to 1 before the call, so if the call suspends, the resume enters the
            // label 1 branch and goes on to the listeners instead of sending the request again.
            this.label = 1
            // Identity check against the suspension marker: when the data source returns it, this
            // coroutine yields and is resumed later with the call's result.
            if (dataSource.changeProduct(conversationId, customerId, contractId, request, this) === suspended) {
                return suspended
            }
        }
        // Listeners run in list order; with an empty list the code goes straight to recording the
        // event.
        for (listener in productChangeListener) {
            listener.onProductChanged()
        }
        repository.eventRecorder.record("PLAY_STORE_RATING")
        return UnitValue.INSTANCE
    }
}
