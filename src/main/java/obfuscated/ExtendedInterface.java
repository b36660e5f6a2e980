/*
 * Adds no members and only extends BindingContract.
 */
package obfuscated;

public interface ExtendedInterface extends BindingContract {

}
