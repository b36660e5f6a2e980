/*
 * Declares a private, open ErrorHandler subclass that adds no members of its own.
 */
package obfuscated

@GeneratedMarker
private open class DefaultErrorHandler : ErrorHandler()
