/*
 * Wraps a single nested Listener interface that declares no methods.
 */
package obfuscated;

public class ListenerHolder3
{

    public interface Listener
    {
    }
}
