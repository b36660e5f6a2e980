/*
 * Abstract class with no members, so only subclasses can be instantiated.
 */
package obfuscated;

public abstract class ResultBase {
}
