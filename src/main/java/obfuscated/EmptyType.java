/*
 * A non-final class with no members, open for subclassing.
 */
package obfuscated;

public class EmptyType {
}
