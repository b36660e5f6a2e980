/*
 * Declares a class with no members, marked only by ApiMarker.
 */
package obfuscated

@ApiMarker
class ReservedClassEta
