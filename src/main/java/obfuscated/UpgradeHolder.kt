package obfuscated

/**
 * A wrapper for the upgrade function.
 */
internal class UpgradeHolder(
    /**
     * The wrapped upgrade function.
     */
    val upgrade: (Any?) -> Any?,
)
