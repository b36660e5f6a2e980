/*
 * Supplies a fixed Long: value() always returns the constructor's providerId.
 */
package obfuscated

internal class LongProvider(
    val providerId: Long
) : LongSupplier {
    override fun value(): Long {
        return providerId
    }
}
