/*
 * Declares GeneratedStubA3, an empty class carrying only the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class GeneratedStubA3
