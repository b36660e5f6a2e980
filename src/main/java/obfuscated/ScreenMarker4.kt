/*
 * Empty marker-annotated class with no members or behavior.
 */
package obfuscated

@Marker
class ScreenMarker4
