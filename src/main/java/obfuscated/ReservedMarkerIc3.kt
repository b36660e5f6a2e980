/*
 * Declares an empty class with no members, annotated only with @GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
class ReservedMarkerIc3
