/*
 * A shared no-argument function that returns null on every call.
 */
package obfuscated

class NullSupplier28 : Function0<Any?> {
    companion object {
        @JvmField
        val Instance: NullSupplier28 = NullSupplier28()
    }

    override fun invoke(): Any? = null
}
