/*
 * Declares an empty class marked with the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class SessionTokenStore2
