/*
 * Declares an empty class with no members, parameters or supertypes.
 */
package obfuscated

class StubMarkerSeven
