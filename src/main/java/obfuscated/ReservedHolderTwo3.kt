/*
 * Declares a ClassMarker-annotated class with no members or constructor parameters.
 */
package obfuscated

@ClassMarker
class ReservedHolderTwo3
