/*
 * Groups two member interfaces, ActionListener and ResultListener, and neither declares any
 * methods.
 */
package obfuscated;

public class ListenerTypes {

    public interface ActionListener {
    }

    public interface ResultListener {
    }
}
