/*
 * Declares an empty class that carries only the Marker annotation.
 */
package obfuscated

@Marker
public class UnusedMarkerKilo
