/*
 * Each helper always throws its exception with the given message, so none ever returns.
 */
@file:JvmName("ThrowHelpers")

package obfuscated

fun throwIllegalArgumentException(message: String): Unit = throw IllegalArgumentException(message)

fun throwIllegalStateException(message: String): Unit = throw IllegalStateException(message)
