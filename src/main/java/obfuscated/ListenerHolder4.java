/*
 * Container for a nested Listener interface that declares no methods.
 */
package obfuscated;

public class ListenerHolder4
{
    public interface Listener
    {
    }
}
