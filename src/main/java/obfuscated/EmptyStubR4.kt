/*
 * Declares an empty marked class with no members or supertype.
 */
package obfuscated

@GeneratedMarker
class EmptyStubR4
