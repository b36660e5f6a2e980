/*
 * Class with no members whose private constructor prevents creating instances.
 */
package obfuscated;

public class StaticUtils2 {
    private StaticUtils2() {
    }
}
