/*
 * A no-argument callback that always calls the wrapped handler with false.
 */
package obfuscated

internal class ExpandedChangeAction(
    private val onExpandedChange: (Boolean) -> Unit
) : () -> Unit {
    public override fun invoke() {
        this.onExpandedChange(false)
    }
}
