/*
 * Empty class declaring nothing, so it holds no state or behavior.
 */
package obfuscated

@GeneratedMarker
class PlaceholderLagoon {
}
