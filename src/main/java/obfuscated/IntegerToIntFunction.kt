/*
 * Identity function on Int that returns its argument unchanged.
 */
package obfuscated

internal object IntegerToIntFunction : (Int) -> Int {

    override operator fun invoke(old: Int): Int {
        return old
    }
}
