/*
 * An empty class marked with TypeMarker that declares no members.
 */
package obfuscated

@TypeMarker
class Placeholder37
