/*
 * Declares a memberless class with an empty primary constructor.
 */
package obfuscated

class ReservedMarkerC12(
)
