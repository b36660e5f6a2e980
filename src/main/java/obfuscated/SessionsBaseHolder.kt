/*
 * Declares an open, internal subclass of SessionsBase that adds no members.
 */
package obfuscated

@GeneratedMarker
internal open class SessionsBaseHolder : SessionsBase()
