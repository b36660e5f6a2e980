/*
 * Class that cannot be instantiated from outside because its only constructor is private.
 */
package obfuscated;

public class NonInstantiable {
    private NonInstantiable() {
    }
}
