/*
 * Public class with no members that holds only the ClassMarker annotation.
 */
package obfuscated

@ClassMarker
public class EmptyMarkerC3
