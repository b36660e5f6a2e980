/*
 * Declares an empty class marked GeneratedMarker, with no fields or methods.
 */
package obfuscated

@GeneratedMarker
class ReservedMarkerX5
