/*
 * Declares a class without members, annotated only with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
class EmptyMarkerSlot
