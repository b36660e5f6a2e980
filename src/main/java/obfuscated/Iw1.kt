package obfuscated

/**
 * A frame in a chain of calls that knows its caller.
 */
@RuntimeMarker
interface Iw1 {

    /**
     * Returns the frame of the caller.
     */
    fun d(): Iw1?

    /**
     * Returns the stack trace element of this frame.
     */
    fun w(): StackTraceElement?
}
