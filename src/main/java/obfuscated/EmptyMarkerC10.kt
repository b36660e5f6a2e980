/*
 * Declares an empty public class whose only content is its annotation.
 */
package obfuscated

@GeneratedMarker
public class EmptyMarkerC10
