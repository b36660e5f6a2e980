/*
 * Declares an empty class tagged with GeneratedMarker and nothing else.
 */
package obfuscated

@GeneratedMarker
class MarkerSixT
