/*
 * Empty class without members; only its GeneratedMarker annotation sets it apart.
 */
package obfuscated

@GeneratedMarker
class MarkerNine3
