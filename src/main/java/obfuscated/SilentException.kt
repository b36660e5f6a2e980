/*
 * Exception with no message and an explicitly null cause.
 */
package obfuscated

@SilentMarker
class SilentException() : Exception(null as Throwable?)
