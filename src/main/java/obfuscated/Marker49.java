/*
 * Empty final class that carries only the GeneratedMarker annotation.
 */
package obfuscated;

@GeneratedMarker
public final class Marker49 {
}
