/*
 * Internal class with no body; only the @GeneratedMarker annotation is attached.
 */
package obfuscated

@GeneratedMarker
internal class EmptyMarker75
