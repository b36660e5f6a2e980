/*
 * Wraps a callback and a checked value in a no-argument function that reports the negated value.
 */
package obfuscated

private class ToggleCheckedAction(
        private val onCheckedChange: (Boolean) -> Unit,
        private val checked: Boolean
) : () -> Unit {
  override fun invoke() {
    onCheckedChange.invoke(!checked)
  }
}
