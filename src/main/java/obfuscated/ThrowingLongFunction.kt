/*
 * Function taking a Long that always throws NullPointerException and never returns a value.
 */
package obfuscated

class ThrowingLongFunction : (Long) -> Any? {
    override fun invoke(value: Long): Any? = throw NullPointerException()
}
