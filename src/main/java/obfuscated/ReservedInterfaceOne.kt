/*
 * Marker interface with no members, tagged only with InterfaceMarker.
 */
package obfuscated

@InterfaceMarker
interface ReservedInterfaceOne
