package obfuscated

/**
 * Whether display may go ahead: [hasNetwork] only matters when [needsNetwork] is set,
 * and [isReady] must always hold.
 */
internal fun NetworkAdapter(
    needsNetwork: Boolean,
    hasNetwork: Boolean,
    isReady: Boolean
): Boolean {
    // Example: needsNetwork false, hasNetwork false, isReady true gives true.
    return (!needsNetwork || hasNetwork) && isReady
}
