/*
 * A marker interface that adds no members to BindingContract.
 */
package obfuscated;

public interface ReadableSource extends BindingContract {
}
