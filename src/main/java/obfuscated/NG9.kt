/*
 * Declares ReservedMarkerG9, a member-less class tagged with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
class ReservedMarkerG9
