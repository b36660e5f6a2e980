/*
 * Declares an empty marked class with no members or behaviour.
 */
package obfuscated

@GeneratedMarker
class BareStub
