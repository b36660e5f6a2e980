/*
 * Declares an empty public class annotated with GeneratedMarker that has no members.
 */
package obfuscated

@GeneratedMarker
public class UnusedMarkerThree22
