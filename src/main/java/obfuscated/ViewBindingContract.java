package obfuscated;

/**
 * Marker interface that adds no members of its own to BindingContract.
 */
public interface ViewBindingContract extends BindingContract {
}
