/*
 * Declares a component factory with nothing beyond an empty public constructor.
 */
package obfuscated;

final class EmptyFactory2 implements ComponentFactory {
    public EmptyFactory2() {
    }
}
