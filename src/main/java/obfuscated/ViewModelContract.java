/*
 * Declares an interface that extends Listeners.Listener without adding any methods.
 */
package obfuscated;

public interface ViewModelContract extends Listeners.Listener {
}
