/*
 * An empty class with no members, annotated with both TypeMarker and GeneratedMarker.
 */
package obfuscated

@TypeMarker
@GeneratedMarker
class Placeholder72
