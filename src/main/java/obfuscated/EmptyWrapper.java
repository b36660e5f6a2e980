/*
 * Package-private WrapperBase subclass that adds nothing but a public no-argument constructor.
 */
package obfuscated;

final class EmptyWrapper extends WrapperBase {

    public EmptyWrapper() {}
}
