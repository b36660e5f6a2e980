/*
 * Declares an empty class with no members, marked GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
class EmptyStub6 {

}
