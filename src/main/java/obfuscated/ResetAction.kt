/*
 * No-argument callback that calls reset on its owner each time it runs.
 */
package obfuscated

internal class ResetAction(private val owner: ResetOwner) : Function0<Unit> {
    override fun invoke() {
        owner.reset()
    }
}
