/*
 * Declares the empty class Annotate09, which has no members and carries only ClassMarker.
 */
package obfuscated

@ClassMarker
class Annotate09 {
}
