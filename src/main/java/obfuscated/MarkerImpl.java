/*
 * Provides a package-private Marker implementation that has no state and an empty public
 * constructor.
 */
package obfuscated;

final class MarkerImpl implements Marker {
    public MarkerImpl() {
    }
}
