/*
 * Declares an empty public interface annotated with InterfaceMarker.
 */
package obfuscated

@InterfaceMarker
public interface Marker17 {

}
