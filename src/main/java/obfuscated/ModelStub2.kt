/*
 * An empty class carrying only the GeneratedMarker annotation; it has no members.
 */
package obfuscated

@GeneratedMarker
class ModelStub2
