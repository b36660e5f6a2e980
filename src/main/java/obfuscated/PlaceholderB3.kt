/*
 * Declares an annotated class with no members or behavior of its own.
 */
package obfuscated

@Marker
@TypeMarker
class PlaceholderB3 {

}
