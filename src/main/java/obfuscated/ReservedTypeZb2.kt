/*
 * Declares the empty class ReservedTypeZb2, marked only with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
class ReservedTypeZb2
