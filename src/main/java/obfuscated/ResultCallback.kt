/*
 * Forwards each status to the owner's current listener and does nothing when no listener is set.
 */
package obfuscated

internal class ResultCallback(private val owner: ResultSource) : (SuspendStatus) -> Unit {
    override fun invoke(status: SuspendStatus) {
        owner.resultListener?.onResult(status)
    }
}
