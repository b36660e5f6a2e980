/*
 * An empty ClassMarker-annotated class with no state or methods.
 */
package obfuscated

@ClassMarker
public class ReservedX1
