/*
 * Declares a public interface that extends ExtensionBase and adds no members of its own.
 */
package obfuscated;

public interface ExtendedMarker extends ExtensionBase {
}
