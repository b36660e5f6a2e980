/*
 * Declares an empty internal class with no members, annotations or supertypes.
 */
package obfuscated

internal class PlaceholderStub5
