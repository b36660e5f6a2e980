/*
 * Concrete subclass of Resource3.Delegate that adds no members of its own.
 */
package obfuscated;

public class BaseDelegate extends Resource3.Delegate {
}
