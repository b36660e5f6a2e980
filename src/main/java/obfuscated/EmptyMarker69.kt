/*
 * Marker-annotated class with no fields, methods or constructor logic of its own.
 */
package obfuscated

@Marker
class EmptyMarker69
