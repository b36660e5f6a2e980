/*
 * Shared function that ignores its argument and returns null.
 */
package obfuscated

object NullResultFunction4 : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
