package obfuscated

/** Lazily walks [fileOrDirectory] and everything below it for a recursive delete. */
internal fun FileSystemApi.deleteRecursivelySequence(
    fileOrDirectory: FilePath,
): Sequence<FilePath> = sequence {
    // Each new iteration runs the walk again with its own empty deque.
    collectRecursively(this@deleteRecursivelySequence, ArrayDeque(), fileOrDirectory, false, true)
}
