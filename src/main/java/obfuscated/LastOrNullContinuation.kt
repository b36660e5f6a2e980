/*
 * Collects the whole flow and returns its last value, or null when it is empty.
 */
package obfuscated

import kotlinx.coroutines.flow.Flow

internal suspend fun <T> Flow<T>.lastOrNull(): T? {
    var last: T? = null
    collect { last = it }
    return last
}
