/*
 * An empty TypeMarker-annotated class named PlaceholderA3, with no members.
 */
package obfuscated

@TypeMarker
class PlaceholderA3
