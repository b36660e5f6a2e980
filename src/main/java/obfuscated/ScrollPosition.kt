package obfuscated

/**
 * Where a scrolled list stands: the first visible item's index and its scroll offset, kept by view
 * models so a list reopens where it was left.
 */
data class ScrollPosition(val index: Int = 0, val offset: Int = 0)
