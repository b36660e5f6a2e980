/*
 * Declares GeneratedStubA0, an empty class carrying only the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class GeneratedStubA0
