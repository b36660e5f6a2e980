/*
 * Function that takes an Int, ignores it and always returns null; INSTANCE is one shared instance
 * to reuse.
 */
package obfuscated

@Suppress("unused")
internal class NullIntFunction
    : (Int) -> Nothing? {
    override fun invoke(value: Int): Nothing? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE: NullIntFunction = NullIntFunction()
    }
}
