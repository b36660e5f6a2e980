/*
 * Declares adding and removing a Listener, the two operations of a listener registry.
 */
package obfuscated;

public interface ListenerRegistry4 {
    void addListener(Listener listener);

    void removeListener(Listener listener);
}
