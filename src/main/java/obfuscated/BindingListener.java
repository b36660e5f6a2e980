/*
 * Declares an interface that extends BindingContract and adds nothing of its own.
 */
package obfuscated;

public interface BindingListener extends BindingContract {
}
