/*
 * A no-argument function object that always returns null.
 */
package de.talvovio.meincongstar.features.otp.bottomsheet.validate

object NullSupplier : () -> Any? {
    override fun invoke(): Any? = null
}
