/*
 * No outside code can create instances, since the only constructor is private.
 */
package obfuscated;

public class NonInstantiableHolder5 {

    private NonInstantiableHolder5() {
    }
}
