/*
 * Holds one shared zero-length stack trace array.
 */
package obfuscated

object EmptyStackTraceHolder {
    val EMPTY_STACK_TRACE: Array<StackTraceElement> = emptyArray()
}
