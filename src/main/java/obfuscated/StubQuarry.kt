/*
 * Empty class marked with ClassMarker; it declares no members or state.
 */
package obfuscated

@ClassMarker
class StubQuarry
