/*
 * Implements a function type from Int to a nullable object.
 */
package obfuscated

class IndexToObjectMapper : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        throw NullPointerException()
    }
}
