/*
 * A function object that returns each Int argument unchanged.
 */
package obfuscated

internal object IntIdentity : (Int) -> Int {
    override operator fun invoke(value: Int): Int {
        return value
    }
}
