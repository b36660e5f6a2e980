/*
 * Declares GeneratedStub95, an empty class carrying only the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class GeneratedStub95
