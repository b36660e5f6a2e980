/*
 * Marker class with no members, tagged with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
class DropdownMenuMarker
