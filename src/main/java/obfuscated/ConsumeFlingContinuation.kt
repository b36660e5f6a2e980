/*
 * Holds the suspended state of a connection.onPreFling call, with a saved Long and label, and
 * re-enters onPreFling when resumed.
 */
package obfuscated

@CoroutineDebugInfo(
    c = "androidx.compose.material.BackdropScaffoldKt\$ConsumeSwipeNestedScrollConnection\$1",
    f = "BackdropScaffold.kt",
    l = [670],
    m = "onPreFling-QWom1Mo"
)
internal class ConsumeFlingContinuation(
    @JvmField val connection: ConsumeSwipeConnection,
    completion: ResumableContinuation?
) : ResumableContinuation(completion) {

    @JvmField
    var `J$0`: Long = 0L

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this continuation as resuming, the Kotlin state-machine
        // convention in which the callee checks and clears that bit.
        label = label or Int.MIN_VALUE
        return connection.onPreFling(0L, this)
    }
}
