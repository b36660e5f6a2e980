/*
 * Holds one shared ReadinessCheck that wraps an InnerReadiness in a DelegateWrapper; isReady
 * reaches through the wrapper, casts the inner object to ReadinessSource and calls its check
 * method.
 */
package obfuscated;

public final class CompositeHolder implements ReadinessCheck {
    public static final CompositeHolder INSTANCE = new CompositeHolder();
    public final ReadinessCheck delegate;

    public CompositeHolder() {
        InnerReadiness readinessSourceImpl = new InnerReadiness();
        this.delegate = new DelegateWrapper(readinessSourceImpl);
    }

    public static boolean isReady() {
        ReadinessSource source = (ReadinessSource) ((DelegateWrapper) INSTANCE.delegate).inner;
        source.check();
        throw null;
    }
}
