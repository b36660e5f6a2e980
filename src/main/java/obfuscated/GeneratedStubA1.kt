/*
 * Declares GeneratedStubA1, an empty class carrying only the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class GeneratedStubA1
