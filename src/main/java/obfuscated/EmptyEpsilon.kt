/*
 * Declares an empty class with no members, state or behaviour.
 */
package obfuscated

@GeneratedMarker
class EmptyEpsilon
