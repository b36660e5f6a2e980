/*
 * Takes an Int and any value, ignores both, and always returns null.
 */
package obfuscated

object NoOpInvoker2 : Function2<Int, Any?, Any?> {
    override fun invoke(p1: Int, p2: Any?): Any? {
        return null
    }
}
