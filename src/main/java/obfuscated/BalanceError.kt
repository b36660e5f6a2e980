/*
 * Data holder for an optional exception and an update-failed flag.
 */
package obfuscated

public data class BalanceError(
    val exception: Exception? = null,
    val updateFailed: Boolean = false,
)
