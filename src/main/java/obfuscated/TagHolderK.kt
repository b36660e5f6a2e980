/*
 * Carries no data or behavior, so only its own type can be used.
 */
package obfuscated

@GeneratedMarker
class TagHolderK
