/*
 * Empty class annotated with KotlinMarker; it declares no members.
 */
package obfuscated

@KotlinMarker
class MarkerEight4
