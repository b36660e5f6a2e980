package obfuscated

/**
 * Listener for playback control events.
 */
interface GestureListener {
    /**
     * Callbacks carry no return value; positions are passed as Long.
     */
    fun onStart()

    fun onProgress(position: Long)

    fun onPause()

    fun onEnd()

    fun onSeek(position: Long)

    fun onCancel()
}
