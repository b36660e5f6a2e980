package obfuscated;

/**
 * Holds only the empty Listener interface and declares no methods itself.
 */
public interface Callbacks {
    interface Listener {
    }
}
