/*
 * Marker interface that adds no members to ExtendedEventSource.
 */
package obfuscated;

public interface LifecycleMarker2 extends ExtendedEventSource {
}
