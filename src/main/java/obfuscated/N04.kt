/*
 * Public class with no members that carries only the ClassMarker annotation.
 */
package obfuscated

@ClassMarker
public class EmptyMarkerB3
