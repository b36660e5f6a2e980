/*
 * Callback that, when invoked, calls a(false) on the held ZE8 state.
 */
package obfuscated

internal class ClearFlagAction(private val state: ZE8) : () -> Unit {
    override fun invoke() {
        this.state.a(false)
    }
}
