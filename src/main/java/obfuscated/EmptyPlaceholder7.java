/*
 * Non-final class with no declared members, so subclasses may extend it.
 */
package obfuscated;

public class EmptyPlaceholder7 {
}
