/*
 * Two-argument function that ignores both arguments and always returns null.
 */
package obfuscated

object NoOpIntHandler : Function2<Int, Any?, Nothing?> {
    override fun invoke(p1: Int, p2: Any?): Nothing? {
        return null
    }
}
