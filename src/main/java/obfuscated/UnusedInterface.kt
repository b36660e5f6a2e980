package obfuscated

/**
 * Declares an empty interface, annotated with InterfaceMarker, that has no members.
 */
@InterfaceMarker
interface UnusedInterface {
}
