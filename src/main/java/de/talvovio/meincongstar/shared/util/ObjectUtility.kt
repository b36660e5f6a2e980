package de.talvovio.meincongstar.shared.util

/**
 * Null-safe comparison of two values.
 */
object ObjectUtility {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
