/*
 * MarkerType implementation whose only constructor is private, so no code outside the class can
 * create one.
 */
package obfuscated;

final class NonInstantiable5 implements MarkerType {

    private NonInstantiable5() {
    }
}
