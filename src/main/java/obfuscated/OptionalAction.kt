/*
 * Zero-argument action that runs onClick when present and does nothing when onClick is null.
 */
package obfuscated

private class OptionalAction(
    private val onClick: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onClick?.invoke()
    }
}
