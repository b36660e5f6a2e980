/*
 * Empty class with no members, marked only with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
class StubMarkerTarget
