/*
 * Class with no body or members, annotated only with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
class ReservedMarker32
