/*
 * Empty interface declaring no methods, usable only as a type marker.
 */
package obfuscated;

public interface Marker24 {
}
