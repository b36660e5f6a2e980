/*
 * Declares an empty abstract base class with no members.
 */
package obfuscated;

public abstract class AbstractHolder2 {
}
