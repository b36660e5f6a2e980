/*
 * Declares an empty interface annotated with InterfaceMarker.
 */
package obfuscated

@InterfaceMarker
interface MarkerInterface14
