/*
 * A no-argument function that throws NullPointerException each time it is invoked.
 */
package obfuscated

internal class ThrowingAction(private val owner: ActionOwner) : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
