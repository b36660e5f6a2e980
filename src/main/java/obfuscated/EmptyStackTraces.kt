/*
 * Holds one shared zero-length stack trace array for reuse.
 */
package obfuscated

object EmptyStackTraces {
    @JvmField
    val EMPTY_STACK_TRACE: Array<StackTraceElement> = emptyArray()
}
