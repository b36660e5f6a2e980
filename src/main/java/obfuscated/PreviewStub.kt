/*
 * Empty class with no members, tagged with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
class PreviewStub
