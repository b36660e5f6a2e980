/*
 * A suspend lambda over a FlowCollector of FeedEvent that, when run, makes sure the EventFeed has
 * a collecting job. It launches FeedCollectTask on the feed's scope and stores the job back on the
 * feed. create builds a fresh instance bound to the same feed, and invoke runs that instance's
 * invokeSuspend at once. Its single step never suspends and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class FeedCollectContinuation(private val this_: EventFeed,
    completion: Continuation<Any?>?
) :
    SuspendLambda(2, completion), Function2<FlowCollector<FeedEvent>, Continuation<Unit>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FeedCollectContinuation(this_, completion as Continuation<Any?>)
    }

    override fun invoke(collector: FlowCollector<FeedEvent>, completion: Continuation<Unit>): Any? {
        return (create(collector, completion) as FeedCollectContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultChecks.throwOnFailure(result)
        val feed = this_
        val job = feed.job
        // A missing or finished job leads to a new launch, while an active job is left running, so
        // calling this again does not start a second collector.
        if (job == null || !job.isActive) {
            val task = FeedCollectTask(this_, null)
            feed.job = feed.scope.launch(block = task)
        }
        return Unit
    }
}
