/*
 * Interface that extends HandleBase without adding any members.
 */
package obfuscated;

public interface ExtensionHandle extends HandleBase {
}
