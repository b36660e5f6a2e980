/*
 * Suspend lambda that sends command into sendingChannel exactly once. invoke creates a fresh copy
 * through create and runs its first step. Label 0 checks the incoming result, moves to 1 and calls
 * send, returning the suspension marker if send suspends. Label 1 only rethrows a failed result
 * before completing with Unit. Any other label throws IllegalStateException.
 */
package obfuscated

@CoroutineDebugInfo(c = "kotlinx.coroutines.channels.ChannelsKt__ChannelsKt\$sendBlocking\$1", f = "Channels.kt", l = [58], m = "invokeSuspend")
internal class SendBlockingCoroutine(
    private val sendingChannel: SendingChannel,
    private val command: Any?,
    completion: Resumable<Any?>
) : SuspendLambdaBase(2, completion), (ExecutionScope, Resumable<in Unit>) -> Any? {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Resumable<Any?>): Resumable<Any?> {
        return SendBlockingCoroutine(sendingChannel, command, completion)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: ExecutionScope, p2: Resumable<in Unit>): Any? {
        // create ignores p1, so the ExecutionScope is not stored in the new copy.
        return (create(p1, p2 as Resumable<Any?>) as SendBlockingCoroutine).invokeStep(Unit)
    }

    override fun invokeStep(result: Any?): Any? {
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // label is set before send, so a resume after suspension enters branch 1 instead
                // of sending the element a second time.
                label = 1
                // Suspends until the channel accepts the element
                if (sendingChannel.send(command, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
