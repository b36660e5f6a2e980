/*
 * Marker interface that adds no members to ExtendedEventSource.
 */
package obfuscated;

public interface ExtendedMarker2 extends ExtendedEventSource {
}
