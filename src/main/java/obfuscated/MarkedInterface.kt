/*
 * Empty interface with no members; it carries only the InterfaceMarker annotation.
 */
package obfuscated

@InterfaceMarker
interface MarkedInterface
