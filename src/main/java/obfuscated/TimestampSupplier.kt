/*
 * Supplies the current wall-clock time in epoch milliseconds as a function.
 */
package obfuscated

internal object TimestampSupplier : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
