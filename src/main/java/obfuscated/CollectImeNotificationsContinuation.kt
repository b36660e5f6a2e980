package obfuscated

/**
 * Continuation of the IME notification collection `a` of [lP8].
 */
@JQ1(c = "androidx.compose.foundation.text.input.internal.TransformedTextFieldState", f = "TransformedTextFieldState.kt", l = [755], m = "collectImeNotifications")
internal class CollectImeNotificationsContinuation(
    private val owner: lP8,
    completion: Bp1?,
) : Bp1(completion) {
    /** Saved first local variable. */
    var first: Any? = null

    /** Continuation label. */
    var label: Int = 0

    /** Result of the last suspension. */
    var result: Any? = null

    /**
     * Re-enters a of the owner with this continuation. If that call returns, a
     * NullPointerException is always thrown.
     */
    override fun p(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        owner.a(null, this)
        throw NullPointerException()
    }
}
