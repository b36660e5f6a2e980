/*
 * Runs a suspend block inside an async trace section and ends the section even when the block
 * fails.
 */
package obfuscated

internal suspend fun <T> traceAsync(
        sectionName: String,
        cookie: Int,
        block: suspend () -> T,
): T {
    beginAsync(cookie, sectionName)
    return try {
        block()
    } finally {
        endAsync(cookie, sectionName)
    }
}
