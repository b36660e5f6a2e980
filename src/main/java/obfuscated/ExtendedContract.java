/*
 * Extends BaseContract without adding any methods of its own.
 */
package obfuscated;

public interface ExtendedContract extends BaseContract {
}
