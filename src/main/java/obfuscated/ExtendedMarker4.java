/*
 * Marker interface that adds no members to BindingContract and only narrows the type.
 */
package obfuscated;

public interface ExtendedMarker4 extends BindingContract {
}
