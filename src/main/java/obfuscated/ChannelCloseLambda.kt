/*
 * Callback that ignores the given subscription and closes the held channel scope with a null
 * cause.
 */
package obfuscated

internal class ChannelCloseLambda(internal val thisCallbackFlow: ChannelScope<UpdateEvent>) :
    LambdaBase<UnitResult>(1), Function1<Subscription, UnitResult> {

    override fun invoke(receiver: Subscription): UnitResult {
        thisCallbackFlow.close(null)
        return UnitResult.INSTANCE
    }
}
