/*
 * Throws IllegalArgumentException or IllegalStateException with the given message.
 * failWithIllegalArgument returns Nothing, so it can be used as an expression.
 */
package obfuscated

object Preconditions {
    @JvmStatic
    fun throwIllegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun failWithIllegalArgument(message: String): Nothing {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun throwIllegalState(message: String) {
        throw IllegalStateException(message)
    }
}
