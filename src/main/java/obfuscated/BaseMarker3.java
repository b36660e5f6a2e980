/*
 * Marker interface that adds no members of its own beyond Tagged.
 */
package obfuscated;

public interface BaseMarker3 extends Tagged {
}
