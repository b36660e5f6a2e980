/*
 * Marker interface extending BindingContract without adding any members.
 */
package obfuscated;

public interface TypeMarker4 extends BindingContract {
}
