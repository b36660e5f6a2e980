/*
 * An empty class with no members, carrying the TypeMarker annotation.
 */
package obfuscated

@TypeMarker
class Placeholder41
