/*
 * Private class with no members whose only content is the ClassMarker annotation.
 */
package obfuscated

@ClassMarker
private class EmptyMarkerA3
