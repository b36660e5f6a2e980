/*
 * Marker interface extending BindingContract without adding any members.
 */
package obfuscated;

public interface ExtendedMarker3 extends BindingContract {
}
