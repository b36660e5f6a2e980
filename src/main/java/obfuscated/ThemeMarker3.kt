/*
 * Declares a marker-annotated class that holds nothing and does nothing.
 */
package obfuscated

@Marker
class ThemeMarker3
