/*
 * Holds one SharedValue in a volatile field, so a write is visible to other threads' later reads.
 */
package obfuscated;

public class ValueHolder3 {
    public volatile SharedValue value;
}
