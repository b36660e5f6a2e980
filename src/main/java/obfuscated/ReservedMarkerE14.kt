/*
 * An empty public class marked with ReservedAnnotation and nothing else.
 */
package obfuscated

@ReservedAnnotation
public class ReservedMarkerE14
