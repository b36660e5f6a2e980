/*
 * Ignores both of its arguments and always returns null.
 */
package obfuscated

object IntToNullFunction : TwoArgFunction<Int, Any?, Any?> {
    override fun invoke(a: Int, b: Any?): Any? {
        return null
    }
}
