/*
 * Singleton reference to BufferedChannel.registerSelectForSend, so it can be passed as a function
 * taking channel, select instance and element.
 */
package obfuscated

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * An arity of 3 counts the channel receiver plus the method's two parameters.
 */
internal object SelectRegistrationFunction : FunctionReferenceImpl(
    3,
    BufferedChannel::class.java,
    "registerSelectForSend",
    "registerSelectForSend(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
    0,
), (BufferedChannel<*>, SelectInstance<*>, Any?) -> Unit {
    override fun invoke(
        channel: BufferedChannel<*>,
        select: SelectInstance<*>,
        element: Any?,
    ) {
        channel.registerSelectForSend(select, element)
    }
}
