/*
 * Suspending two-argument lambda that reads the message hub's manager channel until the channel
 * closes. invoke makes a fresh instance for the given continuation through create and runs it.
 */
package obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@SuspendFunctionMarker(c = "com.urbanairship.contacts.Contact\$3", f = "Contact.kt", l = [219], m = "invokeSuspend")
internal class ContactCollectorSuspend(val self: AirshipMessageHub, completion: Continuation<*>?) :
    CoroutineLambda(2, completion), TwoArgFunction<CoroutineScopeProvider, Continuation<in Unit>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> =
        ContactCollectorSuspend(self, completion)

    override fun invoke(coroutineScope: CoroutineScopeProvider, completion: Continuation<in Unit>): Any? =
        (create(coroutineScope, completion) as ContactCollectorSuspend).invokeSuspend(Unit)

    override fun invokeSuspend(value: Any?): Any? {
        // Drains the channel; the received items are not used.
        val iterator = self.manager.channel.iterator()
        var hasNext = iterator.hasNext(this)
        // hasNext returns COROUTINE_SUSPENDED while no element is ready. That marker is returned
        // so the caller suspends, and a false result means the channel has closed.
        while (hasNext !== COROUTINE_SUSPENDED) {
            if (!(hasNext as Boolean)) {
                return Unit
            }
            iterator.next()
            hasNext = iterator.hasNext(this)
        }
        return hasNext
    }
}
