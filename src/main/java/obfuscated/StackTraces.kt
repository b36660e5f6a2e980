/*
 * Exposes one shared zero-length StackTraceElement array as a static field.
 */
package obfuscated

object StackTraces {
    @JvmField
    val EMPTY_STACK_TRACE: Array<StackTraceElement> = emptyArray()
}
