package obfuscated;

/**
 * Adds no methods to Listeners.Listener; it only narrows the listener type.
 */
public interface StateListener extends Listeners.Listener {
}
