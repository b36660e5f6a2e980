package obfuscated;

/**
 * An empty public interface with no methods, usable only as a type marker.
 */
public interface Marker210 {
}
