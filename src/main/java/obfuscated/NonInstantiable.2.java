package obfuscated;

public final class NonInstantiable {

    /**
     * The private constructor blocks instantiation from outside this class.
     */
    private NonInstantiable() {}
}
