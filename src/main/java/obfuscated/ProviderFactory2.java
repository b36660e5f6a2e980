/*
 * Non-instantiable factory whose create wraps a Provider in a WrappedProvider; it also declares
 * the Provider interface.
 */
package obfuscated;

public final class ProviderFactory2 {
    public interface Provider<T> {
        Object get();
    }

    private ProviderFactory2() {
    }

    public static Provider create(Provider provider) {
        return new WrappedProvider(provider);
    }
}
