/*
 * Marker interface extending ExtensionMarker without adding any methods.
 */
package obfuscated;

public interface TypedMarker5 extends ExtensionMarker {
}
