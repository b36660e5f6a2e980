/*
 * No-argument function that always returns null; INSTANCE gives callers one shared instance to
 * reuse.
 */
package obfuscated

@Suppress("unused")
class NullObjectFunction
    : Function0<Unit?> {
    override fun invoke(): Unit? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE: NullObjectFunction = NullObjectFunction()
    }
}
