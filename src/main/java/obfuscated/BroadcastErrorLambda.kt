/*
 * Closes the wrapped broadcast source, passing along the error, which may be null.
 */
package obfuscated

internal class BroadcastErrorLambda(
    private val broadcast: BroadcastSource<Any>
) : LambdaBase<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        ChannelUtils.close(broadcast, e)
    }
}
