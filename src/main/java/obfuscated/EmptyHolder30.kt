/*
 * Declares an empty class with no members, annotations or explicit supertypes.
 */
package obfuscated

class EmptyHolder30
