/*
 * Declares a memberless class whose only content is the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class PreviewStub3
