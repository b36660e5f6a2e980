/*
 * Adapts a no-argument dismiss callback into one taking a NoopBudget, which it ignores.
 */
package obfuscated

internal fun dismissRequestHandler(
    onDismissRequest: () -> Unit
): (NoopBudget) -> Unit = { onDismissRequest() }
