/*
 * Declares an empty internal class that carries only the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
internal class Placeholder02
