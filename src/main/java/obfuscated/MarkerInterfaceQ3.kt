/*
 * An empty interface annotated with InterfaceMarker; it declares no members to implement.
 */
package obfuscated

@InterfaceMarker
interface MarkerInterfaceQ3
