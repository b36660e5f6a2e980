package obfuscated

/**
 * Attaches the list returned by [function] to this throwable as a suppressed marker.
 *
 * Nothing happens if such a marker is already attached. An empty list attaches nothing; if
 * [function] throws, that exception is attached instead.
 *
 * @return `true` if a non-empty list was attached.
 */
fun Throwable.addSuppressedResults(function: () -> List<*>): Boolean {
    val suppressed = suppressedExceptions
    // One marker per throwable keeps repeated calls from stacking copies.
    val hasMarker = suppressed.any {
        it is SuppressedResultsException
    }
    if (hasMarker) {
        return false
    }

    var added = false
    // An exception from function is attached in place of the list, yet the return value stays
    // false.
    val object1 = try {
        val content = function()
        added = content.isNotEmpty()
        if (added) {
            SuppressedResultsException(content)
        } else {
            null
        }
    } catch (e: Throwable) {
        e
    }
    if (object1 != null) {
        addSuppressed(object1)
    }

    return added
}
