/*
 * Adds no members and only extends Tx2.
 */
package obfuscated;

public interface ExtensionInterface extends Tx2 {
}
