/*
 * An annotated empty class; GeneratedMarker is its only declared trait.
 */
package obfuscated

@GeneratedMarker
class MarkerNovember
