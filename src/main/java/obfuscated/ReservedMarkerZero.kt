/*
 * Declares an empty class with no members, annotations or supertypes.
 */
package obfuscated

class ReservedMarkerZero
