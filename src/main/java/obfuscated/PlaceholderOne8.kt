/*
 * Empty class carrying only the GeneratedMarker annotation, with no members or state.
 */
package obfuscated

@GeneratedMarker
class PlaceholderOne8
