/*
 * Adds no members of its own; it only extends ExtendedEventSource.
 */
package obfuscated;

public interface MarkerHandle extends ExtendedEventSource {
}
