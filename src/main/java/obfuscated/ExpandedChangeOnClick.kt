/*
 * Click handler that always passes false to onExpandedChange.
 */
package obfuscated

private class ExpandedChangeOnClick(
    private val onExpandedChange: (Boolean) -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        onExpandedChange(false)
    }
}
