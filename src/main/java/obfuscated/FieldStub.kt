/*
 * Empty class annotated with StableMarker, holding no state or members.
 */
package obfuscated

@StableMarker
class FieldStub
