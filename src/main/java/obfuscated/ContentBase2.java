/*
 * Declares no members of its own, so it behaves exactly as ContentBase.
 */
package obfuscated;

public class ContentBase2 extends ContentBase {
}
