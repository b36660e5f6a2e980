/*
 * Declares an interface adding nothing beyond BaseInterface.
 */
package obfuscated;

public interface ExtendedBase extends BaseInterface {
}
