/*
 * An Outcome variant that carries the Throwable that made it fail.
 */
package obfuscated

internal class FailureResult<T>(val error: Throwable) : Outcome<T>()
