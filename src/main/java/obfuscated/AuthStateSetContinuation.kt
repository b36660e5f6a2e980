/*
 * Holds the resume state for setAuthState. p stores the resumed result and sets the top bit of
 * label while keeping its lower bits. It then calls setAuthState again, passing null and this
 * object.
 */
package obfuscated

/**
 * Continuation for [AuthStateDataStore.setAuthState] suspending function.
 */
private class AuthStateSetContinuation(
    private val store: AuthStateDataStore,
    completion: Bp1?,
) : Bp1(completion) {
    private var label = 0
    private var result: Any? = null
    private var spill0: Any? = null
    private var spill1: Any? = null
    private var spill2: Any? = null

    override fun p(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return store.setAuthState(null, this)
    }
}
