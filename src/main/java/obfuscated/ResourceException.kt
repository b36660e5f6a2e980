/*
 * Exception subclass with no message, cause or members of its own.
 */
package obfuscated

@AutoValue
class ResourceException : Exception()
