/*
 * Action that stamps a request with the scheduler's current time. It offers the request to channel
 * only when start and end both hold values; otherwise it stores the request in both.
 */
package obfuscated

import kotlin.jvm.functions.Function0

public class SendChannelAction(
    val scope: SchedulerOwner,
    val start: ValueHolder,
    val end: ValueHolder,
    val channel: EventChannel,
) : LambdaBase<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        val request = SomeRequest(scope.scheduler.currentTime())
        if (start.value != null && end.value != null) {
            channel.offer(request)
        } else {
            start.value = request
            // end takes start's new value, so after the first call both hold the same request, and
            // the next call offers.
            end.value = start.value
        }
    }
}
