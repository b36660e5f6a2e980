/*
 * Declares GeneratedStub93, an empty class carrying only the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class GeneratedStub93
