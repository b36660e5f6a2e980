/*
 * Holds only an empty class marked with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
class GeneratedStub9
