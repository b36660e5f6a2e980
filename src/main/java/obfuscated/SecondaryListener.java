/*
 * Marker interface that extends BindingContract without declaring members of its own.
 */
package obfuscated;

public interface SecondaryListener extends BindingContract {
}
