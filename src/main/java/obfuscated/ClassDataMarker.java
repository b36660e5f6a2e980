/*
 * An interface with no members: implementing it adds a type to a class but no methods.
 */
package obfuscated;

public interface ClassDataMarker {
}
