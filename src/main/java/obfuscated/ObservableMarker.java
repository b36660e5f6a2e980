/*
 * Empty interface declaring no members, serving purely as a type marker.
 */
package obfuscated;

public interface ObservableMarker {
}
