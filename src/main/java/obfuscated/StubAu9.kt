/*
 * Empty marker-annotated class with no members or behavior.
 */
package obfuscated

@GeneratedMarker
class StubAu9
