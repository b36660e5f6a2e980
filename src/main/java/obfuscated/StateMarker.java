/*
 * Marker interface that adds no members beyond the listener type it extends.
 */
package obfuscated;

public interface StateMarker extends Listeners.Listener {}
