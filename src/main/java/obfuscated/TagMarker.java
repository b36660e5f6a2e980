/*
 * Interface that adds no methods beyond those it inherits from ExtendedEventSource.
 */
package obfuscated;

public interface TagMarker extends ExtendedEventSource {
}
