package obfuscated

import java.nio.file.Path

/**
 * Depth-first iteration over the [Path]s of a [PathTreeWalk].
 */
private class DfsPathIterator(private val walk: PathTreeWalk) {
    suspend fun SequenceScope<Path>.iterate() {
        val stack = ArrayDeque<PathNode>()
        // Whether links are followed is read once, before any node is pushed.
        val followLinks = PathWalkOption.FOLLOW_LINKS in walk.options
    }
}
