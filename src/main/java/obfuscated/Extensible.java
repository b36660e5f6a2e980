/*
 * Interface that adds no members to the extension base it extends.
 */
package obfuscated;

public interface Extensible extends ExtensionBase {
}
