/*
 * Two helpers that always throw IllegalArgumentException or IllegalStateException with the given
 * message.
 */
package obfuscated

fun require(message: String): Nothing {
    throw IllegalArgumentException(message)
}

fun check(message: String): Nothing {
    throw IllegalStateException(message)
}
