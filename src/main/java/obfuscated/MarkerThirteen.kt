/*
 * Annotated empty class; it has no fields, methods or constructor logic.
 */
package obfuscated

@GeneratedMarker
class MarkerThirteen
