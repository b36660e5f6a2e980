/*
 * Bare class marked with GeneratedMarker and holding no state or behavior.
 */
package obfuscated

@GeneratedMarker
class AnnotatedReserved
