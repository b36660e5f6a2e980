/*
 * Empty class with no members; it carries only one annotation.
 */
package obfuscated

@GeneratedMarker
class PlaceholderOnyx {
}
