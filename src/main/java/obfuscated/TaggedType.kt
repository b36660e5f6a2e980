/*
 * An interface with no members, marked with InterfaceMarker; implementing it adds only the type.
 */
package obfuscated

@InterfaceMarker
interface TaggedType
