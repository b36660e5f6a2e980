/*
 * Empty class with no members; only its annotation is declared.
 */
package obfuscated

@GeneratedMarker
class PlaceholderIvory {
}
