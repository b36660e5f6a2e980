/*
 * Declares an empty class with no members, marked with Retained.
 */
package obfuscated

@Retained
class StubOscar
