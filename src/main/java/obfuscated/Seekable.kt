package obfuscated

/**
 * Source that can seek to a position.
 */
interface Seekable : ReadableSource {
    /**
     * Seeks to [position].
     */
    fun seekTo(position: Long)
}
