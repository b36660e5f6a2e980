/*
 * Marker interface extending BindingContract with no added methods.
 */
package obfuscated;

public interface FloatSpec extends BindingContract {
}
