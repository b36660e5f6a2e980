/*
 * Returns its Boolean argument unchanged from a suspending function.
 */
package obfuscated

internal suspend fun isReadySuspend(value: Boolean): Boolean = value
