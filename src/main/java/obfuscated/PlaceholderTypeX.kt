/*
 * Declares an empty marked class with no fields, members or behavior.
 */
package obfuscated

@GeneratedMarker
class PlaceholderTypeX {

}
