/*
 * An empty class with no members that carries only its marker annotation.
 */
package obfuscated

@GeneratedMarker
class EmptyStubGolf
