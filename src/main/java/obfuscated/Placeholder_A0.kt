/*
 * An empty TypeMarker-annotated class named PlaceholderA0, with no members.
 */
package obfuscated

@TypeMarker
class PlaceholderA0
