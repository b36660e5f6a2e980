/*
 * Callback that, when invoked, passes its stored tab index to onTabChange.
 */
package obfuscated

/**
 * Invokes [onTabChange] with [index].
 */
internal class TabSelectAction(
    private val index: Int,
    private val onTabChange: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onTabChange(index)
    }
}
