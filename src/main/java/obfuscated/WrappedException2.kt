/*
 * Exception carrying an optional message and cause, both passed straight to Exception.
 */
package obfuscated

@MarkerD
class WrappedException2(message: String?, cause: Throwable?) : Exception(message, cause)
