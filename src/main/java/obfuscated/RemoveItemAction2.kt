package obfuscated

/**
 * Wraps onRemoveClick in a no-argument callback that is bound to the given index.
 */
private fun RemoveItemAction2(
    index: Int,
    onRemoveClick: (Int) -> Unit
) : () -> Unit =
    ({ onRemoveClick(index) })
