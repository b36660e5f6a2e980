/*
 * Empty class tagged with GeneratedMarker; it declares no fields or methods.
 */
package obfuscated

@GeneratedMarker
class ReservedMarkerFour12
