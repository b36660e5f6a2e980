/*
 * Immutable data holder for a single redirect URL string.
 */
package obfuscated

@DataClassAnnotation
data class WebToken(val redirectURL: String)
