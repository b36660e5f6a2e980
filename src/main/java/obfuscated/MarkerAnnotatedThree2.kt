/*
 * Member-less class whose only content is the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
internal class MarkerAnnotatedThree2
