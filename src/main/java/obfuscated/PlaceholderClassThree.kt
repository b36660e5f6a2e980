/*
 * Declares an empty annotated class; it defines no members or logic.
 */
package obfuscated

@GeneratedMarker
class PlaceholderClassThree
