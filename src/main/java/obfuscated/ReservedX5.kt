/*
 * A bodiless class marked with ClassMarker and nothing else.
 */
package obfuscated

@ClassMarker
public class ReservedX5
