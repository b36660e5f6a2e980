/*
 * An empty class with no members, annotated with TypeMarker.
 */
package obfuscated

@TypeMarker
class Placeholder38
