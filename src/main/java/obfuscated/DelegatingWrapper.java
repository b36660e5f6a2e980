/*
 * A Callbacks listener holding a Delegate that is fixed in the constructor; Delegate declares no
 * methods.
 */
package obfuscated;

public class DelegatingWrapper implements Callbacks.Listener {

    public final Delegate delegate;

    public DelegatingWrapper(Delegate delegate) {
        this.delegate = delegate;
    }

    public interface Delegate {
    }
}
