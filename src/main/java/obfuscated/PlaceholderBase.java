/*
 * Class with no members and a public no-argument constructor, usable as a base type.
 */
package obfuscated;

public class PlaceholderBase {
    public PlaceholderBase() {
    }
}
