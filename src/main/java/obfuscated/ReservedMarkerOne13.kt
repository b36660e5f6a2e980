/*
 * Member-less class marked by GeneratedMarker and holding no state or logic.
 */
package obfuscated

@GeneratedMarker
class ReservedMarkerOne13
