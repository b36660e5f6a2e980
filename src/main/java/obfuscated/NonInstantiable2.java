/*
 * Has only a private constructor, so no other class can create instances.
 */
package obfuscated;

public class NonInstantiable2 {
    private NonInstantiable2() {
        // Prevent instantiation
    }
}
