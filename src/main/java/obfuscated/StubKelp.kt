/*
 * Class with no members; only its marker annotation is attached.
 */
package obfuscated

@TypeMarker
class StubKelp
