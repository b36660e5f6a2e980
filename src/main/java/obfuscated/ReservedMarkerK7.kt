/*
 * Memberless class annotated with GeneratedMarker; it holds no state and has no behavior.
 */
package obfuscated

@GeneratedMarker
public class ReservedMarkerK7
