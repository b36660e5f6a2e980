/*
 * An empty class that has no members and declares no supertypes.
 */
package obfuscated

class MarkerDeclarationThree
