/*
 * Empty class with no members; its only content is the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker class ReservedMarkerFour4
