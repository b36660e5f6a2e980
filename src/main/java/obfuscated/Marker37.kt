/*
 * Declares an empty interface that carries only the InterfaceMarker annotation.
 */
package obfuscated

@InterfaceMarker
interface Marker37
